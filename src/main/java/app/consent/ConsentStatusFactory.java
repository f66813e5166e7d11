package app.consent;

import X6.c_2;
import X6.d_2;
import app.lock.feature.ConsentManager;
import com.google.ads.consent.ConsentStatus;

public final class ConsentStatusFactory implements d_2 {
  private final ConsentModule module;

  private final d_2 consentInfoProvider;

  private ConsentStatusFactory(ConsentModule module,
                               d_2 consentInfoProvider) {
    this.module = module;
    this.consentInfoProvider = consentInfoProvider;
  }

  @Override
  public ConsentStatus get() {
    // The status is re-read from the consent manager's label on every call. Example: null gives
    // UNKNOWN, "1" gives NON_PERSONALIZED, "2" gives PERSONALIZED, anything else gives UNKNOWN.
    return provideConsentStatus(module, (ConsentManager) consentInfoProvider.get());
  }

  public static ConsentStatusFactory create(ConsentModule module,
                                            d_2 consentInfoProvider) {
    return new ConsentStatusFactory(module, consentInfoProvider);
  }

  public static ConsentStatus provideConsentStatus(ConsentModule module,
                                                   ConsentManager consent) {
    return (ConsentStatus) c_2.d(module.parseConsentStatus(consent));
  }
}
