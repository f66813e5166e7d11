package com.bravofen.theapplock.settings;

import X6.c_2;
import X6.d_2;

/**
 * Produces a SettingsMVP.Presenter on each get() call. It asks settingsModelProvider for a model
 * every time and hands it to module.providesSettingsPresenter.
 */
public final class SettingsModule_ProvidesSettingsPresenterFactory implements d_2 {
  private final SettingsModule module;

  private final d_2 settingsModelProvider;

  /**
   * Private, so instances are made only through create().
   */
  private SettingsModule_ProvidesSettingsPresenterFactory(SettingsModule module,
      d_2 settingsModelProvider) {
    this.module = module;
    this.settingsModelProvider = settingsModelProvider;
  }

  public static SettingsModule_ProvidesSettingsPresenterFactory create(SettingsModule module,
      d_2 settingsModelProvider) {
    return new SettingsModule_ProvidesSettingsPresenterFactory(module, settingsModelProvider);
  }

  public static SettingsMVP.Presenter providesSettingsPresenter(SettingsModule instance,
      SettingsMVP.Model settingsModel) {
    return (SettingsMVP.Presenter) c_2.d(instance.providesSettingsPresenter(settingsModel));
  }

  @Override
  public SettingsMVP.Presenter get() {
    return providesSettingsPresenter(module, (SettingsMVP.Model) settingsModelProvider.get());
  }
}
