package app.consent;

import X6.c_2;
import X6.d_2;
import android.content.SharedPreferences;
import preferences.PreferenceStore;

public final class PreferenceStoreFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 prefsProvider;

  private PreferenceStoreFactory(ConsentModule module,
      d_2 prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferenceStore get() {
    // Each call wraps the provider's SharedPreferences in a new PreferenceStore, so two calls give
    // separate store objects.
    return providePreferenceStore(module, (SharedPreferences) prefsProvider.get());
  }

  public static PreferenceStoreFactory create(ConsentModule module,
      d_2 prefsProvider) {
    return new PreferenceStoreFactory(module, prefsProvider);
  }

  public static PreferenceStore providePreferenceStore(ConsentModule module,
      SharedPreferences prefs) {
    return (PreferenceStore) c_2.d(module.createPreferenceStore(prefs));
  }
}
