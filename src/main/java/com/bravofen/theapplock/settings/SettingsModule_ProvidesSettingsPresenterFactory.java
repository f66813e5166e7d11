/*
 * Supplies a SettingsMVP.Presenter by asking a SettingsModule to build one from the Model that a
 * second provider yields. get() pulls the model from that provider first, then goes through the
 * static helper, which rejects a null result.
 */
package com.bravofen.theapplock.settings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsModule_ProvidesSettingsPresenterFactory implements Provider {
  private final SettingsModule module;

  private final Provider settingsModelProvider;

  private SettingsModule_ProvidesSettingsPresenterFactory(SettingsModule module,
      Provider settingsModelProvider) {
    this.module = module;
    this.settingsModelProvider = settingsModelProvider;
  }

  public static SettingsModule_ProvidesSettingsPresenterFactory create(SettingsModule module,
      Provider settingsModelProvider) {
    return new SettingsModule_ProvidesSettingsPresenterFactory(module, settingsModelProvider);
  }

  public static SettingsMVP.Presenter providesSettingsPresenter(SettingsModule instance,
      SettingsMVP.Model settingsModel) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller of this
    // factory never receives a null presenter.
    return (SettingsMVP.Presenter) Preconditions.checkNotNullFromProvides(instance.providesSettingsPresenter(settingsModel));
  }

  @Override
  public SettingsMVP.Presenter get() {
    return providesSettingsPresenter(module, (SettingsMVP.Model) settingsModelProvider.get());
  }
}
