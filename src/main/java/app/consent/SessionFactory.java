package app.consent;

import X6.c_2;
import X6.d_2;
import app.lock.LockSettingsRepository;
import preferences.PreferenceStore;

public final class SessionFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 prefsProvider;

  private final d_2 dbProvider;

  private SessionFactory(ConsentModule module, d_2 prefsProvider,
                         d_2 dbProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LockSettingsRepository get() {
    // Both providers are read on every call, prefs first, and each call builds a new repository
    // over what they return. Wrong types throw ClassCastException.
    return provideSession(module, (PreferenceStore) prefsProvider.get(), (k8.e_2) dbProvider.get());
  }

  public static SessionFactory create(ConsentModule module, d_2 prefsProvider,
                                      d_2 dbProvider) {
    return new SessionFactory(module, prefsProvider, dbProvider);
  }

  /**
   * Static entry for callers that already hold prefs and repo, bypassing the providers.
   */
  public static LockSettingsRepository provideSession(ConsentModule module, PreferenceStore prefs, k8.e_2 repo) {
    return (LockSettingsRepository) c_2.d(module.createSession(prefs, repo));
  }
}
