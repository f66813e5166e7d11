/*
 * Supplies a LockPreferences object whenever get is called. It pulls a SettingsRepository from the
 * held provider, passes it to the module's provideLockPreferences method, and checks the result
 * before returning it. The factory keeps no instance between calls.
 */
package com.bravofen.theapplock.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LockPreferencesFactory implements Factory<LockPreferences> {

  private final SettingsModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public LockPreferencesFactory(SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static Factory<LockPreferences> create(SettingsModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new LockPreferencesFactory(module, settingsRepositoryProvider);
  }

  @Override
  public LockPreferences get() {
    LockPreferences instance =
        module.provideLockPreferences(settingsRepositoryProvider.get());
    // A null from the module fails here with this message, so callers never receive null.
    Preconditions.checkNotNull(instance,
        "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

}
