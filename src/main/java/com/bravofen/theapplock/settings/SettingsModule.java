package com.bravofen.theapplock.settings;

import app.lock.LockSettingsRepository;

public class SettingsModule {

  public SettingsMVP.Model providesSettingsModel(LockSettingsRepository settings) {
    return new SettingsRepositoryImpl(settings);
  }

  /**
   * The presenter wraps the model from this same module.
   */
  public SettingsMVP.Presenter providesSettingsPresenter(SettingsMVP.Model repository) {
    return new SettingsPresenter(repository);
  }

}
