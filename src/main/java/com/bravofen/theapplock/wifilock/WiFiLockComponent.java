package com.bravofen.theapplock.wifilock;

import wifilocks.ActivityComponent;
import wifilocks.AdapterFactory;
import wifilocks.LockStore;
import wifilocks.PresenterFactory;
import wifilocks.UiModule;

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

import X6.b_2;
import X6.c_2;
import X6.d_2;

import com.google.ads.consent.ConsentStatus;

/**
 * Builds the injector for WiFiLockActivity from a ConsentModule and a UiModule; call builder(),
 * set the modules, then build().
 */
public abstract class WiFiLockComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private ConsentModule activityModule;

    private UiModule uiModule;

    private Builder() {
    }

    public Builder uiModule(UiModule uiModule) {
      this.uiModule = c_2.b(uiModule);
      return this;
    }

    public Builder activityModule(ConsentModule activityModule) {
      this.activityModule = c_2.b(activityModule);
      return this;
    }

    public ActivityComponent build() {
      c_2.a(activityModule, ConsentModule.class);
      // The UiModule may be left out; a fresh one is created here.
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      return new WiFiLockComponentImpl(activityModule, uiModule);
    }
  }

  private static final class WiFiLockComponentImpl implements ActivityComponent {
    d_2 contextProvider;
    d_2 appPreferencesProvider;
    d_2 sharedPreferencesProvider;
    d_2 wiFiLocalRepositoryProvider;
    d_2 sqliteDatabaseProvider;
    d_2 sessionProvider;
    d_2 wiFiLockPresenterProvider;
    d_2 purchaseManagerProvider;
    d_2 lockStoreProvider;
    d_2 shouldRequestConsentProvider;
    d_2 consentStatusProvider;
    d_2 canShowAdsProvider;
    private final WiFiLockComponentImpl self = this;
    WiFiLockComponentImpl(ConsentModule consentModule, UiModule uiModule) {
      initialize(consentModule, uiModule);
    }

    /**
     * Providers are created in dependency order: each factory takes providers assigned on earlier
     * lines, so moving one above its inputs passes null fields. For example, sessionProvider needs
     * sharedPreferencesProvider and sqliteDatabaseProvider, and lockStoreProvider needs
     * wiFiLockPresenterProvider and purchaseManagerProvider.
     */
    private void initialize(final ConsentModule consentModule, final UiModule uiModule) {
      this.contextProvider = b_2.b(ContextFactory.create(consentModule));
      this.appPreferencesProvider = b_2.b(PreferencesFactory.create(consentModule, contextProvider));
      this.sharedPreferencesProvider = b_2.b(PreferenceStoreFactory.create(consentModule, appPreferencesProvider));
      this.wiFiLocalRepositoryProvider = b_2.b(DatabaseFactory.create(consentModule, contextProvider));
      this.sqliteDatabaseProvider = b_2.b(RepositoryFactory.create(consentModule, wiFiLocalRepositoryProvider));
      this.sessionProvider = b_2.b(SessionFactory.create(consentModule, sharedPreferencesProvider, sqliteDatabaseProvider));
      this.wiFiLockPresenterProvider = b_2.b(PresenterFactory.create(uiModule, sessionProvider));
      this.purchaseManagerProvider = b_2.b(ConsentInfoFactory.create(consentModule, contextProvider, sessionProvider));
      this.lockStoreProvider = b_2.b(AdapterFactory.create(uiModule, wiFiLockPresenterProvider, purchaseManagerProvider));
      this.shouldRequestConsentProvider = b_2.b(ShouldRequestConsentFactory.create(consentModule, sessionProvider, purchaseManagerProvider));
      this.consentStatusProvider = b_2.b(ConsentStatusFactory.create(consentModule, purchaseManagerProvider));
      this.canShowAdsProvider = b_2.b(CanShowAdsFactory.create(consentModule, sessionProvider));
    }

    @Override
    public void inject(WiFiLockActivity activity) {
      injectActivity(activity);
    }

    /**
     * adsAllowed comes from shouldRequestConsentProvider and interstitialAllowed from
     * canShowAdsProvider. Both Boolean casts are unboxed into boolean setters, so a null from
     * either provider throws NullPointerException.
     */
    private WiFiLockActivity injectActivity(WiFiLockActivity instance) {
      WiFiLockActivityInjector.setLockStore(instance, (LockStore) lockStoreProvider.get());
      WiFiLockActivityInjector.setPurchaseManager(instance, (ConsentManager) purchaseManagerProvider.get());
      WiFiLockActivityInjector.setAdsAllowed(instance, (Boolean) shouldRequestConsentProvider.get());
      WiFiLockActivityInjector.setConsentStatus(instance, (ConsentStatus) consentStatusProvider.get());
      WiFiLockActivityInjector.setInterstitialAllowed(instance, (Boolean) canShowAdsProvider.get());
      return instance;
    }
  }
}
