/*
 * Builds a LockManager on demand for the injector. On each get, it takes LockPreferences from the
 * provider it was given and passes them to LockModule.provideLockManager; with the shown
 * LockModule, this yields a new LockServicePresenter.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

public final class LockManagerFactory implements f.a.b_2<LockManager> {
  private final LockModule module;

  private final i.a.a_2<LockPreferences> preferencesProvider;

  public LockManagerFactory(LockModule module, i.a.a_2<LockPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LockManager get() {
    // The preferences are fetched now, not at construction, so the provider chain is resolved only
    // when a manager is requested.
    LockManager result = module.provideLockManager(preferencesProvider.get());
    f.a.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static entry point the injector uses; it wraps the arguments in a new factory.
   */
  public static f.a.b_2<LockManager> create(LockModule module,
      i.a.a_2<LockPreferences> preferencesProvider) {
    return new LockManagerFactory(module, preferencesProvider);
  }
}
