package com.bravofen.theapplock.timelock;

import app.consent.CanShowAdsFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DaoFactory;
import app.consent.DatabaseFactory;
import app.consent.InterstitialEnabledFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.lock.feature.ConsentManager;
import app.timelock.list.LockFactory;
import app.timelock.list.LockPresenter;
import app.timelock.list.PresenterProvider;
import app.timelock.list.StoreProvider;
import app.timelock.list.TimeLockListener;

import X6.b_2;
import X6.c_2;
import X6.d_2;

import com.google.ads.consent.ConsentStatus;

// Builds the injector that supplies TimeLockActivity's dependencies.
public abstract class TimeLockComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * appModule has no default, unlike timeLockModule, which falls back to a new LockFactory when
   * unset.
   */
  public static final class Builder {
    private ConsentModule appModule;
    private LockFactory timeLockModule;

    public Builder appModule(ConsentModule module) {
      appModule = (ConsentModule) c_2.b(module);
      return this;
    }

    public TimeLockListener build() {
      c_2.a(appModule, ConsentModule.class);
      if (timeLockModule == null) {
        timeLockModule = new LockFactory();
      }
      return new TimeLockComponentImpl(appModule, timeLockModule);
    }

    public Builder timeLockModule(LockFactory module) {
      timeLockModule = (LockFactory) c_2.b(module);
      return this;
    }

    private Builder() {}
  }

  /**
   * One instance per build() call, so each time the activity injects itself it gets its own
   * provider graph.
   */
  private static final class TimeLockComponentImpl implements TimeLockListener {
    d_2 contextProvider;
    d_2 databaseProvider;
    d_2 daoProvider;
    d_2 preferencesProvider;
    d_2 preferenceStoreProvider;
    d_2 repositoryProvider;
    d_2 storeProvider;
    d_2 consentManagerProvider;
    d_2 lockPresenterProvider;
    d_2 canShowAdsProvider;
    d_2 consentStatusProvider;
    d_2 interstitialEnabledProvider;
    private final TimeLockComponentImpl timeLockComponentImpl = this;

    TimeLockComponentImpl(ConsentModule appModule, LockFactory timeLockModule) {
      initialize(appModule, timeLockModule);
    }

    /**
     * Providers are created in dependency order, and each factory receives providers assigned on
     * earlier lines. For example, databaseProvider needs contextProvider, and repositoryProvider
     * needs daoProvider and preferenceStoreProvider. Moving a line above its inputs would pass
     * null.
     */
    private void initialize(ConsentModule appModule, LockFactory timeLockModule) {
      contextProvider = b_2.b(ContextFactory.create(appModule));
      databaseProvider = b_2.b(DatabaseFactory.create(appModule, contextProvider));
      daoProvider = b_2.b(DaoFactory.create(appModule, databaseProvider));
      preferencesProvider = b_2.b(PreferencesFactory.create(appModule, contextProvider));
      preferenceStoreProvider = b_2.b(PreferenceStoreFactory.create(appModule, preferencesProvider));
      repositoryProvider = b_2.b(
          RepositoryFactory.create(appModule, daoProvider, preferenceStoreProvider));
      storeProvider = b_2.b(StoreProvider.create(timeLockModule, repositoryProvider));
      consentManagerProvider = b_2.b(
          ConsentManagerFactory.create(appModule, contextProvider, repositoryProvider));
      lockPresenterProvider = b_2.b(
          PresenterProvider.create(timeLockModule, storeProvider, consentManagerProvider));
      canShowAdsProvider = b_2.b(
          CanShowAdsFactory.create(appModule, repositoryProvider, consentManagerProvider));
      consentStatusProvider = b_2.b(ConsentStatusFactory.create(appModule, consentManagerProvider));
      interstitialEnabledProvider = b_2.b(
          InterstitialEnabledFactory.create(appModule, repositoryProvider));
    }

    /**
     * The Boolean casts unbox into boolean setter parameters, so a provider yielding null throws
     * NullPointerException here.
     */
    private TimeLockActivity injectTimeLockActivity(TimeLockActivity activity) {
      TimeLockActivity_MembersInjector.injectTimeLockManager(activity,
          (LockPresenter) lockPresenterProvider.get());
      TimeLockActivity_MembersInjector.injectPremiumStatus(activity,
          (ConsentManager) consentManagerProvider.get());
      TimeLockActivity_MembersInjector.injectShowInterstitial(activity,
          (Boolean) canShowAdsProvider.get());
      TimeLockActivity_MembersInjector.injectConsentStatus(activity,
          (ConsentStatus) consentStatusProvider.get());
      TimeLockActivity_MembersInjector.injectInterstitialEnabled(activity,
          (Boolean) interstitialEnabledProvider.get());
      return activity;
    }

    /**
     * Called from TimeLockActivity.injectDependencies during onCreate.
     */
    @Override
    public void onActivityReady(TimeLockActivity activity) {
      injectTimeLockActivity(activity);
    }
  }
}
