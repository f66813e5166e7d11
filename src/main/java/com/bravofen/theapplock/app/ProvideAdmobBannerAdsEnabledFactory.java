/*
 * Dagger factory that yields the AdMob banner flag. It fetches LockSettings from its provider and
 * passes it to AppModule.isAdmobBannerAdsEnabled.
 */
package com.bravofen.theapplock.app;

import app.lock.settings.LockSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideAdmobBannerAdsEnabledFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<LockSettings> storageProvider;

  public ProvideAdmobBannerAdsEnabledFactory(AppModule module, Provider<LockSettings> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * The provider is queried on every call and nothing is stored here, so each get reads the flag
   * again.
   */
  @Override
  public Boolean get() {
    return module.isAdmobBannerAdsEnabled(storageProvider.get());
  }

  public static Factory<Boolean> create(AppModule module, Provider<LockSettings> storageProvider) {
    return new ProvideAdmobBannerAdsEnabledFactory(module, storageProvider);
  }
}
