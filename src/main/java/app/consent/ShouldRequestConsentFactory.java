/*
 * Yields a Boolean computed by ConsentModule.isConsentValid from a LockSettingsRepository and a
 * ConsentManager, each fetched from its own provider. It is true only when full-screen ads are
 * enabled, the app is not premium, and consent is either not required or has label "1" or "2".
 */
package app.consent;

import dagger.internal.Provider;
import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;

public final class ShouldRequestConsentFactory implements Provider {
  private final ConsentModule module;

  private final Provider sessionProvider;

  private final Provider consentInfoProvider;

  private ShouldRequestConsentFactory(ConsentModule module,
                                      Provider sessionProvider,
                                      Provider consentInfoProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.consentInfoProvider = consentInfoProvider;
  }

  @Override
  public Boolean get() {
    // Both providers are queried on every get and nothing is cached, so each call re-evaluates the
    // settings and the label.
    return provideShouldRequestConsent(module, (LockSettingsRepository) sessionProvider.get(), (ConsentManager) consentInfoProvider.get());
  }

  public static ShouldRequestConsentFactory create(ConsentModule module,
                                                   Provider sessionProvider,
                                                   Provider consentInfoProvider) {
    return new ShouldRequestConsentFactory(module, sessionProvider, consentInfoProvider);
  }

  /**
   * Example: ads on, not premium, consent required, label null: the label counts as "0" and
   * the result is false.
   */
  public static boolean provideShouldRequestConsent(ConsentModule module,
                                                    LockSettingsRepository session,
                                                    ConsentManager consent) {
    // If isFullScreenAdEnabled is false, the && chain stops there, and neither isPremiumVersion
    // nor any consent method is called.
    return module.isConsentValid(session, consent);
  }
}
