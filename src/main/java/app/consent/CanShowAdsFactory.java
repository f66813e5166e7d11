package app.consent;

import X6.d_2;
import app.lock.LockSettingsRepository;

/**
 * Each get() reads the session again and re-evaluates canShowAds, so the answer follows the
 * current settings.
 */
public final class CanShowAdsFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 sessionProvider;

  private CanShowAdsFactory(ConsentModule module,
      d_2 sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Boolean get() {
    // The session provider must yield a LockSettingsRepository, or this cast throws
    // ClassCastException.
    return provideCanShowAds(module, (LockSettingsRepository) sessionProvider.get());
  }

  public static CanShowAdsFactory create(ConsentModule module,
      d_2 sessionProvider) {
    return new CanShowAdsFactory(module, sessionProvider);
  }

  public static boolean provideCanShowAds(ConsentModule module, LockSettingsRepository session) {
    return module.canShowAds(session);
  }
}
