package app.consent;

import X6.c_2;
import X6.d_2;
import app.lock.feature.ReviewPrompter;
import preferences.PreferenceStore;

public final class ConsentStoreFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 prefsProvider;

  private ConsentStoreFactory(ConsentModule module,
      d_2 prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ReviewPrompter get() {
    // Each call builds a new ReviewPrompter over the store from prefsProvider. A provider
    // returning another type throws ClassCastException.
    return provideConsentStore(module, (PreferenceStore) prefsProvider.get());
  }

  public static ConsentStoreFactory create(ConsentModule module,
      d_2 prefsProvider) {
    return new ConsentStoreFactory(module, prefsProvider);
  }

  public static ReviewPrompter provideConsentStore(ConsentModule module,
      PreferenceStore prefs) {
    return (ReviewPrompter) c_2.d(module.createConsentStore(prefs));
  }
}
