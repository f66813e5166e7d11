/*
 * Provider that wraps LockModule.provideRepository, fetching the LockSettingsRepository from its
 * own provider on each get.
 */
package app.lock.list;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.LockSettingsRepository;

public final class LockedAppsStoreFactory implements Provider {
  private final LockModule module;

  private final Provider repositoryProvider;

  private LockedAppsStoreFactory(LockModule module, Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static LockedAppsStoreFactory create(LockModule module, Provider repositoryProvider) {
    return new LockedAppsStoreFactory(module, repositoryProvider);
  }

  /**
   * Throws through checkNotNullFromProvides if the module yields null; the module shown returns a
   * new PrefsLockedAppsStore per call.
   */
  public static LockedAppsStore provideRepository(LockModule instance,
      LockSettingsRepository repository) {
    return (LockedAppsStore) Preconditions.checkNotNullFromProvides(instance.provideRepository(repository));
  }

  @Override public LockedAppsStore get() {
    return provideRepository(module, (LockSettingsRepository) repositoryProvider.get());
  }
}
