/*
 * Dagger-style component for FullScreenIntruderDetailsActivity. Builder takes a ConsentModule and
 * a FullScreenIntruderModule, and both are required. build wires memoized providers from context
 * through preferences, database and session to the intruder repository, presenter and consent
 * info. inject then writes the presenter and consent manager into the activity through
 * FullScreenIntruderInjector.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import intruderphotos.IntruderComponent;

import app.lock.feature.ConsentManager;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

public abstract class FullScreenIntruderComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConsentModule appModule;
    private FullScreenIntruderModule intruderModule;

    private Builder() {
    }

    public Builder appModule(ConsentModule appModule) {
      // Passing null fails immediately with a NullPointerException rather than at build time.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder intruderModule(FullScreenIntruderModule intruderModule) {
      this.intruderModule = dagger.internal.Preconditions.checkNotNull(intruderModule);
      return this;
    }

    public IntruderComponent build() {
      // Unlike the intro component, neither module has a default. A missing module throws
      // IllegalStateException naming that module's class.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(intruderModule, FullScreenIntruderModule.class);
      return new FullScreenIntruderComponentImpl(appModule, intruderModule);
    }
  }

  private static final class FullScreenIntruderComponentImpl implements IntruderComponent {
    dagger.internal.Provider consentInfoProvider;
    dagger.internal.Provider contextProvider;
    private final FullScreenIntruderComponentImpl fullScreenIntruderComponentImpl =
      this;
    dagger.internal.Provider databaseProvider;
    dagger.internal.Provider dataProvider;
    dagger.internal.Provider preferenceStoreProvider;
    dagger.internal.Provider preferencesProvider;
    dagger.internal.Provider presenterProvider;
    dagger.internal.Provider repositoryProvider;
    dagger.internal.Provider sessionProvider;

    FullScreenIntruderComponentImpl(ConsentModule appModuleParam, FullScreenIntruderModule intruderModuleParam) {

      initialize(appModuleParam, intruderModuleParam);
    }

    private void initialize(ConsentModule appModuleParam, FullScreenIntruderModule intruderModuleParam) {
      // Each DoubleCheck provider creates its value once per component and then returns the same
      // instance. Lines run in dependency order, since each factory receives providers assigned
      // above it. Context leads to preferences, the preference store and the database, and the
      // database leads to the repository. The store and repository give the session, which backs
      // both the intruder data source and consent info. The data source feeds the presenter.
      this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.preferencesProvider = dagger.internal.DoubleCheck.provider(PreferencesFactory.create(appModuleParam, this.contextProvider));
      this.preferenceStoreProvider = dagger.internal.DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, this.preferencesProvider));
      this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(appModuleParam, this.contextProvider));
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(appModuleParam, this.databaseProvider));
      this.sessionProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(appModuleParam, this.preferenceStoreProvider, this.repositoryProvider));
      this.dataProvider = dagger.internal.DoubleCheck.provider(IntruderRepositoryFactory.create(intruderModuleParam, this.sessionProvider));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(IntruderPresenterFactory.create(intruderModuleParam, this.dataProvider));
      this.consentInfoProvider = dagger.internal.DoubleCheck.provider(ConsentInfoFactory.create(appModuleParam, this.contextProvider, this.sessionProvider));
    }

    private FullScreenIntruderDetailsActivity injectFullScreenIntruderDetailsActivity(FullScreenIntruderDetailsActivity instance) {
      // Casts are needed because the providers are raw. The same presenter instance is returned on
      // every get for this component.
      FullScreenIntruderInjector.injectPresenter(instance, (IntruderDetailsPresenter) this.presenterProvider.get());
      FullScreenIntruderInjector.injectPreferences(instance, (ConsentManager) this.consentInfoProvider.get());
      return instance;
    }

    @Override
    public void inject(FullScreenIntruderDetailsActivity activity) {
      injectFullScreenIntruderDetailsActivity(activity);
    }
  }
}
