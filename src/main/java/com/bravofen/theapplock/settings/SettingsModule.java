package com.bravofen.theapplock.settings;

import app.lock.settings.LockSettings;

public class SettingsModule {

  public SettingsRepository provideSettingsRepository(LockSettings settings) {
    return new SettingsRepositoryImpl(settings);
  }

  /**
   * The LockPreferences implementation wraps the repository from this same module.
   */
  public LockPreferences provideLockPreferences(SettingsRepository repository) {
    return new LockSettingsPresenter(repository);
  }

}
