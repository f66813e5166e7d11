package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import intruderphotos.IntruderComponent;
import intruderphotos.IntruderDataProvider;
import intruderphotos.IntruderModule;
import intruderphotos.IntruderPresenter;
import intruderphotos.IntruderPresenterProvider;

import app.lock.feature.ConsentManager;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

/**
 * Builds the object graph for FullScreenIntruderDetailsActivity.
 */
public abstract class FullScreenIntruderComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConsentModule appModule;
    private IntruderModule intruderModule;

    private Builder() {
    }

    public Builder appModule(ConsentModule appModule) {
      this.appModule = X6.c_2.b(appModule);
      return this;
    }

    public Builder intruderModule(IntruderModule intruderModule) {
      this.intruderModule = X6.c_2.b(intruderModule);
      return this;
    }

    /**
     * Both modules must be supplied. Neither has a default.
     */
    public IntruderComponent build() {
      X6.c_2.a(appModule, ConsentModule.class);
      X6.c_2.a(intruderModule, IntruderModule.class);
      return new FullScreenIntruderComponentImpl(appModule, intruderModule);
    }
  }

  private static final class FullScreenIntruderComponentImpl implements IntruderComponent {
    X6.d_2 consentInfoProvider;
    X6.d_2 contextProvider;
    private final FullScreenIntruderComponentImpl fullScreenIntruderComponentImpl =
      this;
    X6.d_2 databaseProvider;
    X6.d_2 dataProvider;
    X6.d_2 preferenceStoreProvider;
    X6.d_2 preferencesProvider;
    X6.d_2 presenterProvider;
    X6.d_2 repositoryProvider;
    X6.d_2 sessionProvider;

    FullScreenIntruderComponentImpl(ConsentModule appModuleParam, IntruderModule intruderModuleParam) {

      initialize(appModuleParam, intruderModuleParam);
    }

    /**
     * Order matters: each provider is created after the providers it takes. The session provider
     * needs both the preference store and the repository.
     */
    private void initialize(ConsentModule appModuleParam, IntruderModule intruderModuleParam) {
      this.contextProvider = X6.b_2.b(ContextFactory.create(appModuleParam));
      this.preferencesProvider = X6.b_2.b(PreferencesFactory.create(appModuleParam, this.contextProvider));
      this.preferenceStoreProvider = X6.b_2.b(PreferenceStoreFactory.create(appModuleParam, this.preferencesProvider));
      this.databaseProvider = X6.b_2.b(DatabaseFactory.create(appModuleParam, this.contextProvider));
      this.repositoryProvider = X6.b_2.b(RepositoryFactory.create(appModuleParam, this.databaseProvider));
      this.sessionProvider = X6.b_2.b(SessionFactory.create(appModuleParam, this.preferenceStoreProvider, this.repositoryProvider));
      this.dataProvider = X6.b_2.b(IntruderDataProvider.create(intruderModuleParam, this.sessionProvider));
      this.presenterProvider = X6.b_2.b(IntruderPresenterProvider.create(intruderModuleParam, this.dataProvider));
      this.consentInfoProvider = X6.b_2.b(ConsentInfoFactory.create(appModuleParam, this.contextProvider, this.sessionProvider));
    }

    /**
     * Sets presenter and userPreferences, which onCreate uses right after inject.
     */
    private FullScreenIntruderDetailsActivity injectFullScreenIntruderDetailsActivity(FullScreenIntruderDetailsActivity instance) {
      FullScreenIntruderInjector.injectPresenter(instance, (IntruderPresenter) this.presenterProvider.get());
      FullScreenIntruderInjector.injectPreferences(instance, (ConsentManager) this.consentInfoProvider.get());
      return instance;
    }

    @Override
    public void inject(FullScreenIntruderDetailsActivity activity) {
      injectFullScreenIntruderDetailsActivity(activity);
    }
  }
}
