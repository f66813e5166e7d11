/*
 * Hand-written Dagger-style component that builds the dependency graph for AppIntroActivity.
 * Builder collects the two modules, and build creates the implementation. Its initialize wires
 * memoized providers from context and preferences through the database and session up to the lock
 * presenter and consent info. onIntroFinished then pulls the presenter, context and consent
 * manager from that graph into the activity's fields. Each build call makes a new graph, so
 * instances are shared only within one component.
 */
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
      // checkNotNull rejects a null module with a NullPointerException at the point it is passed
      // in.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder appModule(ConsentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public IntroFinishListener build() {
      // presentationModule is optional and defaults to a fresh LockComponentFactory. appModule has
      // no default, and build throws IllegalStateException if it was never set.
      if (presentationModule == null) {
        this.presentationModule = new LockComponentFactory();
      }
      Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
      return new AppIntroComponentImpl(presentationModule, appModule);
    }
  }

  private static final class AppIntroComponentImpl implements IntroFinishListener {
    Provider consentInfoProvider;
    Provider contextProvider;
    private final AppIntroComponentImpl appIntroComponentImpl = this;
    Provider databaseProvider;
    Provider lockControllerProvider;
    Provider lockPresenterProvider;
    Provider lockProfileProvider;
    Provider lockScheduleProvider;
    Provider preferenceStoreProvider;
    Provider preferencesProvider;
    Provider repositoryProvider;
    Provider sessionProvider;

    AppIntroComponentImpl(LockComponentFactory presentationModuleParam, ConsentModule appModuleParam) {

      initialize(presentationModuleParam, appModuleParam);
    }

    private void initialize(LockComponentFactory presentationModuleParam, ConsentModule appModuleParam) {
      // DoubleCheck wraps each provider so its value is created once and reused by every
      // dependent. Each line may reference only providers assigned above it, so the order follows
      // the graph. Context feeds preferences, the preference store and the database. The store and
      // repository feed the session, and the session feeds the lock controller and consent info.
      // The controller feeds the presenter.
      this.lockProfileProvider = DoubleCheck.provider(LockProfileProvider.create(presentationModuleParam));
      this.lockScheduleProvider = DoubleCheck.provider(LockScheduleProvider.create(presentationModuleParam));
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, this.contextProvider));
      this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, this.preferencesProvider));
      this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, this.contextProvider));
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, this.databaseProvider));
      this.sessionProvider = DoubleCheck.provider(SessionFactory.create(appModuleParam, this.preferenceStoreProvider, this.repositoryProvider));
      this.lockControllerProvider = DoubleCheck.provider(LockControllerProvider.create(presentationModuleParam, this.lockProfileProvider, this.lockScheduleProvider, this.sessionProvider));
      this.lockPresenterProvider = DoubleCheck.provider(LockPresenterProvider.create(presentationModuleParam, this.lockControllerProvider));
      this.consentInfoProvider = DoubleCheck.provider(ConsentInfoFactory.create(appModuleParam, this.contextProvider, this.sessionProvider));
    }

    private AppIntroActivity injectAppIntroActivity(AppIntroActivity instance) {
      // The providers are raw, so each value is cast to the field type. All three come from this
      // component's single-instance providers.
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
