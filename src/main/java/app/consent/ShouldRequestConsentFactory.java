package app.consent;

import X6.d_2;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;

public final class ShouldRequestConsentFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 sessionProvider;

  private final d_2 consentInfoProvider;

  private ShouldRequestConsentFactory(ConsentModule module,
                                      d_2 sessionProvider,
                                      d_2 consentInfoProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.consentInfoProvider = consentInfoProvider;
  }

  @Override
  public Boolean get() {
    // The session is resolved before the consent info. The result is false whenever full-screen
    // ads are off or the app is premium. Otherwise it is true if personalized is not allowed or
    // the label is "1" or "2".
    return provideShouldRequestConsent(module, (LockSettingsRepository) sessionProvider.get(), (ConsentManager) consentInfoProvider.get());
  }

  public static ShouldRequestConsentFactory create(ConsentModule module,
                                                   d_2 sessionProvider,
                                                   d_2 consentInfoProvider) {
    return new ShouldRequestConsentFactory(module, sessionProvider, consentInfoProvider);
  }

  /**
   * Example: ads on, not premium, personalized allowed, label null: the label counts as "0" and
   * the result is false.
   */
  public static boolean provideShouldRequestConsent(ConsentModule module,
                                                    LockSettingsRepository session,
                                                    ConsentManager consent) {
    return module.isConsentValid(session, consent);
  }
}
