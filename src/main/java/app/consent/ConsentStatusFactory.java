/*
 * Turns the ConsentManager supplied by another provider into a ConsentStatus through
 * ConsentModule.parseConsentStatus. That method maps privacy label "1" to NON_PERSONALIZED, "2" to
 * PERSONALIZED, and anything else, null included, to UNKNOWN.
 */
package app.consent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.lock.feature.ConsentManager;
import com.google.ads.consent.ConsentStatus;

public final class ConsentStatusFactory implements Provider {
  private final ConsentModule module;

  private final Provider consentInfoProvider;

  private ConsentStatusFactory(ConsentModule module,
                               Provider consentInfoProvider) {
    this.module = module;
    this.consentInfoProvider = consentInfoProvider;
  }

  @Override
  public ConsentStatus get() {
    // The status is not cached: each get calls getPrivacyLabel again.
    return provideConsentStatus(module, (ConsentManager) consentInfoProvider.get());
  }

  public static ConsentStatusFactory create(ConsentModule module,
                                            Provider consentInfoProvider) {
    return new ConsentStatusFactory(module, consentInfoProvider);
  }

  public static ConsentStatus provideConsentStatus(ConsentModule module,
                                                   ConsentManager consent) {
    // Every branch of parseConsentStatus returns an enum constant, so this check guards the
    // binding rather than a known null case.
    return (ConsentStatus) Preconditions.checkNotNullFromProvides(module.parseConsentStatus(consent));
  }
}
