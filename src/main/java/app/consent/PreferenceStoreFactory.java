/*
 * Wraps the SharedPreferences from another provider in a new PreferenceStore via
 * ConsentModule.createPreferenceStore. SessionFactory and ConsentStoreFactory both take a provider
 * whose result they cast to PreferenceStore.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.SharedPreferences;
import preferences.PreferenceStore;

public final class PreferenceStoreFactory implements Provider {
  private final ConsentModule module;

  private final Provider prefsProvider;

  private PreferenceStoreFactory(ConsentModule module,
      Provider prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferenceStore get() {
    // The cast assumes prefsProvider yields SharedPreferences; any other type fails with
    // ClassCastException on get.
    return providePreferenceStore(module, (SharedPreferences) prefsProvider.get());
  }

  public static PreferenceStoreFactory create(ConsentModule module,
      Provider prefsProvider) {
    return new PreferenceStoreFactory(module, prefsProvider);
  }

  public static PreferenceStore providePreferenceStore(ConsentModule module,
      SharedPreferences prefs) {
    return (PreferenceStore) Preconditions.checkNotNullFromProvides(module.createPreferenceStore(prefs));
  }
}
