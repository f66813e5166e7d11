/*
 * Supplies a ReviewPrompter built around the PreferenceStore that another provider yields, via
 * ConsentModule.createConsentStore. Each get builds a new prompter, because neither this factory
 * nor that module method caches one.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.lock.feature.ReviewPrompter;
import preferences.PreferenceStore;

public final class ConsentStoreFactory implements Provider {
  private final ConsentModule module;

  private final Provider prefsProvider;

  private ConsentStoreFactory(ConsentModule module,
      Provider prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ReviewPrompter get() {
    return provideConsentStore(module, (PreferenceStore) prefsProvider.get());
  }

  public static ConsentStoreFactory create(ConsentModule module,
      Provider prefsProvider) {
    return new ConsentStoreFactory(module, prefsProvider);
  }

  public static ReviewPrompter provideConsentStore(ConsentModule module,
      PreferenceStore prefs) {
    // A null from the module method throws a NullPointerException here.
    return (ReviewPrompter) Preconditions.checkNotNullFromProvides(module.createConsentStore(prefs));
  }
}
