package app.lock.list;

import X6.c_2;
import X6.d_2;

import app.lock.LockSettingsRepository;

/**
 * Produces a store from the module and looks up the settings repository through repositoryProvider
 * on every get().
 */
public final class LockedAppsStoreFactory implements d_2 {
  private final LockModule module;

  private final d_2 repositoryProvider;

  private LockedAppsStoreFactory(LockModule module, d_2 repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static LockedAppsStoreFactory create(LockModule module, d_2 repositoryProvider) {
    return new LockedAppsStoreFactory(module, repositoryProvider);
  }

  public static LockedAppsStore provideRepository(LockModule instance,
      LockSettingsRepository repository) {
    return (LockedAppsStore) c_2.d(instance.provideRepository(repository));
  }

  /**
   * Every call yields a new PrefsLockedAppsStore, because the module creates one per call.
   */
  @Override public LockedAppsStore get() {
    return provideRepository(module, (LockSettingsRepository) repositoryProvider.get());
  }
}
