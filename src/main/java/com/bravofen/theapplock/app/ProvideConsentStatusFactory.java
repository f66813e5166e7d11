/*
 * Dagger factory that turns the ConsentManager from its provider into a ConsentStatus through
 * AppModule.createConsentStatus.
 */
package com.bravofen.theapplock.app;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.util.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConsentStatusFactory implements Factory<ConsentStatus> {
  private final AppModule module;

  private final Provider<ConsentManager> consentManagerProvider;

  public ProvideConsentStatusFactory(
      AppModule module, Provider<ConsentManager> consentManagerProvider) {
    this.module = module;
    this.consentManagerProvider = consentManagerProvider;
  }

  /**
   * createConsentStatus always returns an enum constant, so an unrecognised code becomes UNKNOWN
   * rather than null. checkNotNull would throw NullPointerException with this message only if the
   * module returned null.
   */
  @Override
  public ConsentStatus get() {
    return Preconditions.checkNotNull(
        module.createConsentStatus(consentManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsentStatus> create(
      AppModule module, Provider<ConsentManager> consentManagerProvider) {
    return new ProvideConsentStatusFactory(module, consentManagerProvider);
  }
}
