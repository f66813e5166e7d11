/*
 * Dagger factory for the settings model: create stores the module and a raw provider of the
 * settings store, and get casts what that provider returns before calling the static
 * providesSettingsModel.
 */
package com.bravofen.theapplock.settings;

import app.lock.LockSettingsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a SettingsMVP.Model on each get() call. It asks dataManagerProvider for the store
 * every time and hands it to module.providesSettingsModel.
 */
public final class SettingsModule_ProvidesSettingsModelFactory implements Provider {
  private final SettingsModule module;

  private final Provider dataManagerProvider;

  private SettingsModule_ProvidesSettingsModelFactory(SettingsModule module,
      Provider dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static SettingsModule_ProvidesSettingsModelFactory create(SettingsModule module,
      Provider dataManagerProvider) {
    return new SettingsModule_ProvidesSettingsModelFactory(module, dataManagerProvider);
  }

  public static SettingsMVP.Model providesSettingsModel(SettingsModule instance,
      LockSettingsRepository dataManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return (SettingsMVP.Model) Preconditions.checkNotNullFromProvides(instance.providesSettingsModel(dataManager));
  }

  @Override
  public SettingsMVP.Model get() {
    // The provider is raw, so an object that is not a LockSettingsRepository fails here with a
    // ClassCastException.
    return providesSettingsModel(module, (LockSettingsRepository) dataManagerProvider.get());
  }
}
