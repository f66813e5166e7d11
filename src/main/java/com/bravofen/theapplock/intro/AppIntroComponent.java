package com.bravofen.theapplock.intro;

import android.content.Context;

import app.lock.feature.ConsentManager;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.lock2.IntroFinishListener;
import app.lock2.LockComponentFactory;
import app.lock2.LockControllerProvider;
import app.lock2.LockPresenter;
import app.lock2.LockPresenterProvider;
import app.lock2.LockProfileProvider;
import app.lock2.LockScheduleProvider;

/**
 * Builds the object graph for AppIntroActivity and injects it through onIntroFinished.
 */
public abstract class AppIntroComponent {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConsentModule appModule;
    private LockComponentFactory presentationModule;

    private Builder() {
    }

    public Builder presentationModule(LockComponentFactory presentationModule) {
      this.presentationModule = X6.c_2.b(presentationModule);
      return this;
    }

    public Builder appModule(ConsentModule appModule) {
      this.appModule = X6.c_2.b(appModule);
      return this;
    }

    /**
     * presentationModule falls back to a new default instance. appModule has no default and must
     * be supplied.
     */
    public IntroFinishListener build() {
      if (presentationModule == null) {
        this.presentationModule = new LockComponentFactory();
      }
      X6.c_2.a(appModule, ConsentModule.class);
      return new AppIntroComponentImpl(presentationModule, appModule);
    }
  }

  private static final class AppIntroComponentImpl implements IntroFinishListener {
    X6.d_2 consentInfoProvider;
    X6.d_2 contextProvider;
    private final AppIntroComponentImpl appIntroComponentImpl = this;
    X6.d_2 databaseProvider;
    X6.d_2 lockControllerProvider;
    X6.d_2 lockPresenterProvider;
    X6.d_2 lockProfileProvider;
    X6.d_2 lockScheduleProvider;
    X6.d_2 preferenceStoreProvider;
    X6.d_2 preferencesProvider;
    X6.d_2 repositoryProvider;
    X6.d_2 sessionProvider;

    AppIntroComponentImpl(LockComponentFactory presentationModuleParam, ConsentModule appModuleParam) {

      initialize(presentationModuleParam, appModuleParam);
    }

    /**
     * Order matters: each provider is created after the providers it takes. Moving a line above
     * its dependency passes a null provider.
     */
    private void initialize(LockComponentFactory presentationModuleParam, ConsentModule appModuleParam) {
      this.lockProfileProvider = X6.b_2.b(LockProfileProvider.create(presentationModuleParam));
      this.lockScheduleProvider = X6.b_2.b(LockScheduleProvider.create(presentationModuleParam));
      this.contextProvider = X6.b_2.b(ContextFactory.create(appModuleParam));
      this.preferencesProvider = X6.b_2.b(PreferencesFactory.create(appModuleParam, this.contextProvider));
      this.preferenceStoreProvider = X6.b_2.b(PreferenceStoreFactory.create(appModuleParam, this.preferencesProvider));
      this.databaseProvider = X6.b_2.b(DatabaseFactory.create(appModuleParam, this.contextProvider));
      this.repositoryProvider = X6.b_2.b(RepositoryFactory.create(appModuleParam, this.databaseProvider));
      this.sessionProvider = X6.b_2.b(SessionFactory.create(appModuleParam, this.preferenceStoreProvider, this.repositoryProvider));
      this.lockControllerProvider = X6.b_2.b(LockControllerProvider.create(presentationModuleParam, this.lockProfileProvider, this.lockScheduleProvider, this.sessionProvider));
      this.lockPresenterProvider = X6.b_2.b(LockPresenterProvider.create(presentationModuleParam, this.lockControllerProvider));
      this.consentInfoProvider = X6.b_2.b(ConsentInfoFactory.create(appModuleParam, this.contextProvider, this.sessionProvider));
    }

    /**
     * All three fields are set before onIntroFinished returns. The activity reads userPreferences
     * right after injection.
     */
    private AppIntroActivity injectAppIntroActivity(AppIntroActivity instance) {
      AppIntroActivityInjector.injectSessionManager(instance, (LockPresenter) this.lockPresenterProvider.get());
      AppIntroActivityInjector.injectContext(instance, (Context) this.contextProvider.get());
      AppIntroActivityInjector.injectPreferences(instance, (ConsentManager) this.consentInfoProvider.get());
      return instance;
    }

    @Override
    public void onIntroFinished(AppIntroActivity appIntroActivity) {
      injectAppIntroActivity(appIntroActivity);
    }
  }
}
