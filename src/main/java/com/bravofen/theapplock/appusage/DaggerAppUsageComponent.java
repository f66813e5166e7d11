/*
 * Builds the object graph behind AppUsageLogActivity. A ConsentModule must be supplied, while a
 * UsageLogModule is created when none is given. initialize wires the providers once, each wrapped
 * in DoubleCheck, so one component yields a single instance per binding. inject then takes the
 * presenter, ad state and settings and writes them into the activity. The activity builds a new
 * component in onCreate, so these instances belong to that activity creation.
 */
package com.bravofen.theapplock.appusage;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

import app.lock.LockSettingsRepository;
import app.lock.feature.ConsentManager;
import app.usagelog.UsageDataSource_Factory;
import app.usagelog.UsageLogInjector;
import app.usagelog.UsageLogModule;
import app.usagelog.UsageLogPresenter;
import app.usagelog.UsageLogPresenter_Factory;

public abstract class DaggerAppUsageComponent {
  public static final class Builder {
    private ConsentModule appModule;

    private UsageLogModule appUsageModule;

    private Builder() {}

    public Builder appModule(ConsentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appUsageModule(UsageLogModule appUsageModule) {
      this.appUsageModule = Preconditions.checkNotNull(appUsageModule);
      return this;
    }

    public UsageLogInjector build() {
      // A missing appModule makes checkBuilderRequirement throw before the optional module is
      // given its default.
      Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
      if (appUsageModule == null) {
        this.appUsageModule = new UsageLogModule();
      }
      return new AppUsageComponentImpl(appModule, appUsageModule);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class AppUsageComponentImpl implements UsageLogInjector {
    private final AppUsageComponentImpl self = this;

    Provider contextProvider;

    Provider storageProvider;

    Provider repositoryProvider;

    Provider resolverProvider;

    Provider cacheProvider;

    Provider adStateProvider;

    Provider usageProvider;

    Provider presenterProvider;

    Provider settingsProvider;

    AppUsageComponentImpl(ConsentModule appModuleParam, UsageLogModule appUsageModuleParam) {

      initialize(appModuleParam, appUsageModuleParam);

    }

    private void initialize(final ConsentModule appModuleParam,
        final UsageLogModule appUsageModuleParam) {
      // Each provider must be assigned before the factories that take it. Context feeds storage,
      // database and settings, and storage and database lead to adState, which both the usage
      // source and settings depend on.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.storageProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, contextProvider));
      this.repositoryProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, storageProvider));
      this.resolverProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, contextProvider));
      this.cacheProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, resolverProvider));
      // This one cached adState instance reaches the usage data source, the settings and the
      // activity's adState field.
      this.adStateProvider = DoubleCheck.provider(SessionFactory.create(appModuleParam, repositoryProvider, cacheProvider));
      this.usageProvider = DoubleCheck.provider(UsageDataSource_Factory.create(appUsageModuleParam, contextProvider, adStateProvider));
      this.presenterProvider = DoubleCheck.provider(UsageLogPresenter_Factory.create(appUsageModuleParam, usageProvider));
      this.settingsProvider = DoubleCheck.provider(ConsentInfoFactory.create(appModuleParam, contextProvider, adStateProvider));
    }

    @Override
    public void inject(AppUsageLogActivity instance) {
      injectMembers(instance);
    }

    private AppUsageLogActivity injectMembers(AppUsageLogActivity instance) {
      // get() creates objects lazily. The presenter's get builds the usage source and adState
      // along the way, so the next call reuses that adState.
      AppUsageLogInjector.injectPresenter(instance, (UsageLogPresenter) presenterProvider.get());
      AppUsageLogInjector.injectAdState(instance, (LockSettingsRepository) adStateProvider.get());
      AppUsageLogInjector.injectSettings(instance, (ConsentManager) settingsProvider.get());
      return instance;
    }
  }
}
