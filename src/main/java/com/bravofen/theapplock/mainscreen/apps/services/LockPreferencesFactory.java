/*
 * Builds LockPreferences on demand for the injector. On each get, it takes LockSettings from its
 * provider and passes them to LockModule.provideLockPreferences, which by default wraps them in a
 * new LockPreferencesImpl.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import app.lock.settings.LockSettings;

public final class LockPreferencesFactory implements f.a.b_2<LockPreferences> {
  private final LockModule module;

  private final i.a.a_2<LockSettings> daoProvider;

  public LockPreferencesFactory(LockModule module, i.a.a_2<LockSettings> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public LockPreferences get() {
    // LockSettings are fetched at this point, so the settings chain is resolved only when
    // preferences are requested.
    LockPreferences result = module.provideLockPreferences(daoProvider.get());
    f.a.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static entry point the injector uses; it wraps the arguments in a new factory.
   */
  public static f.a.b_2<LockPreferences> create(LockModule module,
      i.a.a_2<LockSettings> daoProvider) {
    return new LockPreferencesFactory(module, daoProvider);
  }
}
