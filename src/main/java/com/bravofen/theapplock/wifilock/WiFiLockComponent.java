/*
 * Builds the dependency graph for WiFiLockActivity. The Builder requires a ConsentModule and falls
 * back to a new WiFiLockModule when none is given. The implementation creates one provider per
 * dependency, each wrapped in DoubleCheck so its value is created once and then reused.
 * injectMembers fetches five values and writes them into the activity through
 * WiFiLockActivityInjector. A new component is built on each onCreate, so these single instances
 * live per activity instance.
 */
package com.bravofen.theapplock.wifilock;


import app.consent.CanShowAdsFactory;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.consent.ShouldRequestConsentFactory;
import app.lock.feature.ConsentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.ads.consent.ConsentStatus;

public abstract class WiFiLockComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private ConsentModule activityModule;

    private WiFiLockModule uiModule;

    private Builder() {
    }

    public Builder uiModule(WiFiLockModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder activityModule(ConsentModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public WiFiLockInjector build() {
      // Throws if activityModule was never set, because nearly every factory below needs it.
      Preconditions.checkBuilderRequirement(activityModule, ConsentModule.class);
      if (uiModule == null) {
        this.uiModule = new WiFiLockModule();
      }
      return new WiFiLockComponentImpl(activityModule, uiModule);
    }
  }

  private static final class WiFiLockComponentImpl implements WiFiLockInjector {
    Provider contextProvider;
    Provider appPreferencesProvider;
    Provider sharedPreferencesProvider;
    Provider wiFiLocalRepositoryProvider;
    Provider sqliteDatabaseProvider;
    Provider sessionProvider;
    Provider wiFiLockPresenterProvider;
    Provider purchaseManagerProvider;
    Provider lockStoreProvider;
    Provider shouldRequestConsentProvider;
    Provider consentStatusProvider;
    Provider canShowAdsProvider;
    private final WiFiLockComponentImpl self = this;
    WiFiLockComponentImpl(ConsentModule consentModule, WiFiLockModule uiModule) {
      initialize(consentModule, uiModule);
    }

    /**
     * Order matters: each provider is passed by reference into later factories (the session
     * provider, for instance, uses the preference and database providers), so moving a line above
     * the one that assigns its input would pass null.
     */
    private void initialize(final ConsentModule consentModule, final WiFiLockModule uiModule) {
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(consentModule));
      this.appPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(consentModule, contextProvider));
      this.sharedPreferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(consentModule, appPreferencesProvider));
      this.wiFiLocalRepositoryProvider = DoubleCheck.provider(DatabaseFactory.create(consentModule, contextProvider));
      this.sqliteDatabaseProvider = DoubleCheck.provider(RepositoryFactory.create(consentModule, wiFiLocalRepositoryProvider));
      this.sessionProvider = DoubleCheck.provider(SessionFactory.create(consentModule, sharedPreferencesProvider, sqliteDatabaseProvider));
      this.wiFiLockPresenterProvider = DoubleCheck.provider(WiFiLockStorageFactory.create(uiModule, sessionProvider));
      this.purchaseManagerProvider = DoubleCheck.provider(ConsentInfoFactory.create(consentModule, contextProvider, sessionProvider));
      // `lockStoreProvider`, built from the storage provider and the consent-info provider, is the
      // one injected as the activity's WiFiLockPresenter.
      this.lockStoreProvider = DoubleCheck.provider(WiFiLockPresenterFactory.create(uiModule, wiFiLockPresenterProvider, purchaseManagerProvider));
      this.shouldRequestConsentProvider = DoubleCheck.provider(ShouldRequestConsentFactory.create(consentModule, sessionProvider, purchaseManagerProvider));
      this.consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(consentModule, purchaseManagerProvider));
      this.canShowAdsProvider = DoubleCheck.provider(CanShowAdsFactory.create(consentModule, sessionProvider));
    }

    @Override
    public void injectMembers(WiFiLockActivity activity) {
      injectActivity(activity);
    }

    private WiFiLockActivity injectActivity(WiFiLockActivity instance) {
      WiFiLockActivityInjector.setLockStore(instance, (WiFiLockPresenter) lockStoreProvider.get());
      WiFiLockActivityInjector.setPurchaseManager(instance, (ConsentManager) purchaseManagerProvider.get());
      // `adsAllowed` takes the shouldRequestConsent value and `interstitialAllowed` takes the
      // canShowAds value; onCreate needs both to be true to load an interstitial.
      WiFiLockActivityInjector.setAdsAllowed(instance, (Boolean) shouldRequestConsentProvider.get());
      WiFiLockActivityInjector.setConsentStatus(instance, (ConsentStatus) consentStatusProvider.get());
      WiFiLockActivityInjector.setInterstitialAllowed(instance, (Boolean) canShowAdsProvider.get());
      return instance;
    }
  }
}
