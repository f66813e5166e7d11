/*
 * Dagger factory for the combined can-show-ads Boolean. On each get it fetches LockSettings and
 * ConsentManager from their providers and hands both to AppModule.canShowAds.
 */
package com.bravofen.theapplock.app;

import app.lock.settings.LockSettings;
import com.bravofen.theapplock.util.ConsentManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideCanShowAdsFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<LockSettings> storageProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  public ProvideCanShowAdsFactory(
      AppModule module,
      Provider<LockSettings> storageProvider,
      Provider<ConsentManager> consentManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  /**
   * Both providers are queried and canShowAds is evaluated again on every call. This class keeps
   * no result between calls, and the returned Boolean is never null.
   */
  @Override
  public Boolean get() {
    return module.canShowAds(storageProvider.get(), consentManagerProvider.get());
  }

  public static Factory<Boolean> create(
      AppModule module,
      Provider<LockSettings> storageProvider,
      Provider<ConsentManager> consentManagerProvider) {
    return new ProvideCanShowAdsFactory(module, storageProvider, consentManagerProvider);
  }
}
