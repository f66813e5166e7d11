/*
 * Builds the dependency graph for the settings screen, the install receiver and the lock-type
 * preference. The Builder collects a required ConsentModule and an optional SettingsModule, and
 * build() passes both to SettingsComponentImpl, whose initialize() creates every provider once.
 * Each provider is wrapped in DoubleCheck, so within one component each dependency is made on the
 * first get() and then reused. The inject methods read the presenter and, for the activity, two
 * Boolean flags from those providers and write them into the target. Each build() makes a fresh
 * graph, so two callers that each build a component get separate presenters.
 */
package com.bravofen.theapplock.settings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.consent.CanShowAdsFactory;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.consent.ShouldRequestConsentFactory;

public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConsentModule appModule;

    private SettingsModule settingsModule;

    private Builder() {
    }

    public Builder appModule(ConsentModule appModule) {
      // A null module fails here, at the setter, rather than later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public SettingsComponent build() {
      // Unlike settingsModule, appModule has no default, so build() throws if appModule(...) was
      // never called.
      Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
      if (settingsModule == null) {
        // A missing SettingsModule is replaced by a new default instance instead of being reported
        // as an error.
        this.settingsModule = new SettingsModule();
      }
      return new SettingsComponentImpl(appModule, settingsModule);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsComponentImpl settingsComponentImpl = this;

    Provider providesApplicationContextProvider;

    Provider providesDataManagerProvider;

    Provider providesDatabaseCompartmentProvider;

    Provider providesSQLiteDatabaseProvider;

    Provider providesSettingsModelProvider;

    Provider providesSettingsPresenterProvider;

    Provider providesSharedPreferenceHelperProvider;

    Provider providesSharedPreferencesProvider;

    Provider providesConsentInfoProvider;

    Provider providesAdsEnabledProvider;

    Provider providesInterstitialEnabledProvider;

    SettingsComponentImpl(ConsentModule appModuleParam,
        SettingsModule settingsModuleParam) {

      initialize(appModuleParam, settingsModuleParam);

    }

    /**
     * Order matters: each factory reads provider fields assigned on earlier lines, so moving a
     * line above its inputs would pass a null provider. Context feeds preferences, then the
     * preference store; context also feeds the database, then the repository; the store and
     * repository together feed the data manager, which the model, presenter and both ad flags
     * build on.
     */
    private void initialize(final ConsentModule appModuleParam,
        final SettingsModule settingsModuleParam) {
      this.providesApplicationContextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.providesSharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, providesApplicationContextProvider));
      this.providesSharedPreferenceHelperProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, providesSharedPreferencesProvider));
      this.providesSQLiteDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, providesApplicationContextProvider));
      this.providesDatabaseCompartmentProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, providesSQLiteDatabaseProvider));
      this.providesDataManagerProvider = DoubleCheck.provider(SessionFactory.create(appModuleParam, providesSharedPreferenceHelperProvider, providesDatabaseCompartmentProvider));
      this.providesSettingsModelProvider = DoubleCheck.provider(SettingsModule_ProvidesSettingsModelFactory.create(settingsModuleParam, providesDataManagerProvider));
      this.providesSettingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvidesSettingsPresenterFactory.create(settingsModuleParam, providesSettingsModelProvider));
      // Consent info has to be assigned before the interstitial flag on the last line, which takes
      // it as an input.
      this.providesConsentInfoProvider = DoubleCheck.provider(ConsentInfoFactory.create(appModuleParam, providesApplicationContextProvider, providesDataManagerProvider));
      this.providesAdsEnabledProvider = DoubleCheck.provider(CanShowAdsFactory.create(appModuleParam, providesDataManagerProvider));
      this.providesInterstitialEnabledProvider = DoubleCheck.provider(ShouldRequestConsentFactory.create(appModuleParam, providesDataManagerProvider, providesConsentInfoProvider));
    }

    /**
     * The presenter comes from a DoubleCheck provider, so every injection through this component
     * receives the same instance.
     */
    private InstallDetectionReceiver injectInstallDetectionReceiver(
        InstallDetectionReceiver instance) {
      InstallDetectionReceiver_MembersInjector.injectPresenter(instance, (SettingsMVP.Presenter) providesSettingsPresenterProvider.get());
      return instance;
    }

    private LockTypePreference injectLockTypePreference(LockTypePreference instance) {
      LockTypePreference_MembersInjector.injectPresenter(instance, (SettingsMVP.Presenter) providesSettingsPresenterProvider.get());
      return instance;
    }

    /**
     * The activity receives the presenter and the two ad flags (banner: CanShowAdsFactory,
     * interstitial: ShouldRequestConsentFactory).
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // The casts are needed because the provider fields are raw Provider types whose get()
      // returns Object.
      SettingsActivityInjector.setPreferences(instance, (SettingsMVP.Presenter) providesSettingsPresenterProvider.get());
      SettingsActivityInjector.setAdsEnabled(instance, (Boolean) providesAdsEnabledProvider.get());
      SettingsActivityInjector.setInterstitialEnabled(instance, (Boolean) providesInterstitialEnabledProvider.get());
      return instance;
    }

    /**
     * Each inject overload delegates to its private helper and discards the returned instance.
     */
    @Override
    public void inject(LockTypePreference lockTypePreference) {
      injectLockTypePreference(lockTypePreference);
    }

    @Override
    public void inject(InstallDetectionReceiver receiver) {
      injectInstallDetectionReceiver(receiver);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }
  }
}
