/*
 * Wires the dependency graph for TimeLockActivity: a Builder collects a ConsentModule and an
 * optional LockFactory, and build() returns a component whose onActivityReady fills the activity's
 * fields. The implementation creates every provider in initialize and wraps each in DoubleCheck,
 * so a value is built on first use and then reused for the component's lifetime. Activity
 * injection then reads five of those providers and hands their values to
 * TimeLockActivity_MembersInjector.
 */
package com.bravofen.theapplock.timelock;

import app.consent.CanShowAdsFactory;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.SessionFactory;
import app.consent.DatabaseFactory;
import app.consent.ShouldRequestConsentFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.lock.feature.ConsentManager;
import app.timelock.list.LockFactory;
import app.timelock.list.LockPresenter;
import app.timelock.list.PresenterProvider;
import app.timelock.list.StoreProvider;
import app.timelock.list.TimeLockListener;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.ads.consent.ConsentStatus;

// Builds the injector that supplies TimeLockActivity's dependencies.
public abstract class TimeLockComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConsentModule appModule;
    private LockFactory timeLockModule;

    public Builder appModule(ConsentModule module) {
      // A null module is rejected right away instead of at build time.
      appModule = (ConsentModule) Preconditions.checkNotNull(module);
      return this;
    }

    public TimeLockListener build() {
      // appModule is required and build throws if it was never set, while timeLockModule falls
      // back to a new LockFactory.
      Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
      if (timeLockModule == null) {
        timeLockModule = new LockFactory();
      }
      return new TimeLockComponentImpl(appModule, timeLockModule);
    }

    public Builder timeLockModule(LockFactory module) {
      timeLockModule = (LockFactory) Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {}
  }

  private static final class TimeLockComponentImpl implements TimeLockListener {
    Provider contextProvider;
    Provider databaseProvider;
    Provider daoProvider;
    Provider preferencesProvider;
    Provider preferenceStoreProvider;
    Provider repositoryProvider;
    Provider storeProvider;
    Provider consentManagerProvider;
    Provider lockPresenterProvider;
    Provider canShowAdsProvider;
    Provider consentStatusProvider;
    Provider interstitialEnabledProvider;
    private final TimeLockComponentImpl timeLockComponentImpl = this;

    TimeLockComponentImpl(ConsentModule appModule, LockFactory timeLockModule) {
      initialize(appModule, timeLockModule);
    }

    private void initialize(ConsentModule appModule, LockFactory timeLockModule) {
      // Order matters because each provider is created after every provider it reads, such as
      // contextProvider before databaseProvider and preferencesProvider, and repositoryProvider
      // before the store, consent and ad-flag providers.
      contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
      databaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModule, contextProvider));
      daoProvider = DoubleCheck.provider(RepositoryFactory.create(appModule, databaseProvider));
      preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, contextProvider));
      preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModule, preferencesProvider));
      // With DoubleCheck caching, this single repository instance is shared by storeProvider,
      // consentManagerProvider, canShowAdsProvider and interstitialEnabledProvider.
      repositoryProvider = DoubleCheck.provider(
          SessionFactory.create(appModule, preferenceStoreProvider, daoProvider));
      storeProvider = DoubleCheck.provider(StoreProvider.create(timeLockModule, repositoryProvider));
      consentManagerProvider = DoubleCheck.provider(
          ConsentInfoFactory.create(appModule, contextProvider, repositoryProvider));
      lockPresenterProvider = DoubleCheck.provider(
          PresenterProvider.create(timeLockModule, storeProvider, consentManagerProvider));
      // This provider's value becomes the activity's showInterstitial flag, while
      // CanShowAdsFactory below supplies interstitialEnabled.
      canShowAdsProvider = DoubleCheck.provider(
          ShouldRequestConsentFactory.create(appModule, repositoryProvider, consentManagerProvider));
      consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(appModule, consentManagerProvider));
      interstitialEnabledProvider = DoubleCheck.provider(
          CanShowAdsFactory.create(appModule, repositoryProvider));
    }

    private TimeLockActivity injectTimeLockActivity(TimeLockActivity activity) {
      TimeLockActivity_MembersInjector.injectTimeLockManager(activity,
          (LockPresenter) lockPresenterProvider.get());
      TimeLockActivity_MembersInjector.injectPremiumStatus(activity,
          (ConsentManager) consentManagerProvider.get());
      // The Boolean casts are unboxed into the boolean setters, so a null from either flag
      // provider would throw NullPointerException here.
      TimeLockActivity_MembersInjector.injectShowInterstitial(activity,
          (Boolean) canShowAdsProvider.get());
      TimeLockActivity_MembersInjector.injectConsentStatus(activity,
          (ConsentStatus) consentStatusProvider.get());
      TimeLockActivity_MembersInjector.injectInterstitialEnabled(activity,
          (Boolean) interstitialEnabledProvider.get());
      return activity;
    }

    @Override
    public void onActivityReady(TimeLockActivity activity) {
      injectTimeLockActivity(activity);
    }
  }
}
