/*
 * Dagger factory that yields the AdMob interstitial flag. It passes the provider's LockSettings to
 * AppModule.isAdmobInterstitialAdsEnabled.
 */
package com.bravofen.theapplock.app;

import app.lock.settings.LockSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideAdmobInterstitialAdsEnabledFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<LockSettings> storageProvider;

  public ProvideAdmobInterstitialAdsEnabledFactory(AppModule module, Provider<LockSettings> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Each get asks the provider again and keeps no result, so later calls see the flag's current
   * value in LockSettings.
   */
  @Override
  public Boolean get() {
    return module.isAdmobInterstitialAdsEnabled(storageProvider.get());
  }

  public static Factory<Boolean> create(AppModule module, Provider<LockSettings> storageProvider) {
    return new ProvideAdmobInterstitialAdsEnabledFactory(module, storageProvider);
  }
}
