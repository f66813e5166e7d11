/*
 * Supplies a SettingsRepository whenever get is called. It pulls a LockSettings from the held
 * provider, hands it to the module's provideSettingsRepository method, and checks the result
 * before returning it. No instance is kept between calls.
 */
package com.bravofen.theapplock.settings;

import app.lock.settings.LockSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {

  private final SettingsModule module;

  private final Provider<LockSettings> dataManagerProvider;

  public SettingsRepositoryFactory(SettingsModule module,
      Provider<LockSettings> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static Factory<SettingsRepository> create(SettingsModule module,
      Provider<LockSettings> dataManagerProvider) {
    return new SettingsRepositoryFactory(module, dataManagerProvider);
  }

  @Override
  public SettingsRepository get() {
    SettingsRepository instance =
        module.provideSettingsRepository(dataManagerProvider.get());
    // A null from the module fails here with this message, so callers never receive null.
    Preconditions.checkNotNull(instance,
        "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

}
