/*
 * Supplies a Boolean saying whether ads may be shown. On each get it pulls a
 * LockSettingsRepository from another provider and passes it to ConsentModule.canShowAds, which
 * needs a non-premium app with InMobi interstitial ads enabled.
 */
package app.consent;

import dagger.internal.Provider;
import app.lock.LockSettingsRepository;

public final class CanShowAdsFactory implements Provider {
  private final ConsentModule module;

  private final Provider sessionProvider;

  private CanShowAdsFactory(ConsentModule module,
      Provider sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Boolean get() {
    // The boolean is autoboxed, and nothing is cached, so every get re-reads the settings.
    return provideCanShowAds(module, (LockSettingsRepository) sessionProvider.get());
  }

  public static CanShowAdsFactory create(ConsentModule module,
      Provider sessionProvider) {
    return new CanShowAdsFactory(module, sessionProvider);
  }

  public static boolean provideCanShowAds(ConsentModule module, LockSettingsRepository session) {
    return module.canShowAds(session);
  }
}
