/*
 * Builds an AppLockRepository for the dependency graph by passing the LockSettings from its
 * provider to AppsModule.provideRepository.
 */
package com.bravofen.theapplock.mainscreen.apps;

import app.lock.settings.LockSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLockRepositoryFactory implements Factory<AppLockRepository> {
  private final AppsModule module;

  private final Provider<LockSettings> lockSettingsProvider;

  public AppLockRepositoryFactory(AppsModule module, Provider<LockSettings> lockSettingsProvider) {
    this.module = module;
    this.lockSettingsProvider = lockSettingsProvider;
  }

  public static Factory<AppLockRepository> create(AppsModule module,
      Provider<LockSettings> lockSettingsProvider) {
    return new AppLockRepositoryFactory(module, lockSettingsProvider);
  }

  @Override public AppLockRepository get() {
    // The provider is read on each get call; DaggerAppsComponent wraps this factory in
    // DoubleCheck, so there the repository is built once.
    AppLockRepository result = module.provideRepository(lockSettingsProvider.get());
    // A null module result throws NullPointerException.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
