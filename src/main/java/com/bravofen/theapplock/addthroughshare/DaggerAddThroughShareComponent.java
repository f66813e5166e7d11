/*
 * Builds the object graph that supplies AddThroughShareActivity with its presenter and consent
 * settings. The Builder takes a required ConsentModule and an optional PresenterFactory, then
 * creates the component. The component wires its providers once in initialize and fills the
 * activity's fields on inject. Each provider is wrapped in DoubleCheck, so one component hands out
 * one instance per binding and shares it with the providers that depend on it.
 */
package com.bravofen.theapplock.addthroughshare;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.feature.ConsentManager;

import vault.MediaMovePresenter;
import vault.PresenterFactory;
import vault.PresenterProvider;
import vault.ShareCallbackProvider;

import app.consent.ConsentInfoFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

public abstract class DaggerAddThroughShareComponent {
  public static final class Builder {
    private PresenterFactory presentationModule;

    private ConsentModule appModule;

    private Builder() {}

    public Builder presentationModule(PresenterFactory presentationModule) {
      // A null argument is rejected here at once, not later at build time.
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder appModule(ConsentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AddThroughShareComponent build() {
      // A missing presentation module is replaced by a new default. A missing appModule instead
      // makes checkBuilderRequirement throw, so callers must supply it.
      if (presentationModule == null) {
        this.presentationModule = new PresenterFactory();
      }
      Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
      return new AddThroughShareComponentImpl(presentationModule, appModule);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class AddThroughShareComponentImpl implements AddThroughShareComponent {
    private final AddThroughShareComponentImpl self = this;

    Provider contextProvider;

    Provider storageProvider;

    Provider repositoryProvider;

    Provider resolverProvider;

    Provider cacheProvider;

    Provider mediaProvider;

    Provider shareProvider;

    Provider consentManagerProvider;

    Provider presenterProvider;

    Provider activityPresenterProvider;

    AddThroughShareComponentImpl(PresenterFactory presentationModuleParam,
        ConsentModule appModuleParam) {

      initialize(presentationModuleParam, appModuleParam);

    }

    private void initialize(final PresenterFactory presentationModuleParam,
        final ConsentModule appModuleParam) {
      // Each provider is passed as an argument to later factories, so it must be assigned before
      // any factory that takes it. Context feeds preferences, database and consent. Preferences
      // and database feed the media session, which feeds the share callback.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.storageProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, contextProvider));
      this.repositoryProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, storageProvider));
      this.resolverProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, contextProvider));
      this.cacheProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, resolverProvider));
      this.mediaProvider = DoubleCheck.provider(SessionFactory.create(appModuleParam, repositoryProvider, cacheProvider));
      this.shareProvider = DoubleCheck.provider(ShareCallbackProvider.create(presentationModuleParam, mediaProvider));
      this.consentManagerProvider = DoubleCheck.provider(ConsentManagerFactory.create(appModuleParam, contextProvider));
      // The ConsentManagerFactory instance goes only to the presenter. The activity's settings
      // field is filled from activityPresenterProvider.
      this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(presentationModuleParam, shareProvider, contextProvider, consentManagerProvider));
      // Built from context and the media session, then cast to ConsentManager when injected.
      this.activityPresenterProvider = DoubleCheck.provider(ConsentInfoFactory.create(appModuleParam, contextProvider, mediaProvider));
    }

    @Override
    public void inject(AddThroughShareActivity instance) {
      injectMembers(instance);
    }

    private AddThroughShareActivity injectMembers(AddThroughShareActivity instance) {
      // get() creates each object on its first request and caches it, so the presenter and
      // settings share the same context and session instances.
      AddThroughShareInjector.injectPresenter(instance, (MediaMovePresenter) presenterProvider.get());
      AddThroughShareInjector.injectSettings(instance, (ConsentManager) activityPresenterProvider.get());
      return instance;
    }
  }
}
