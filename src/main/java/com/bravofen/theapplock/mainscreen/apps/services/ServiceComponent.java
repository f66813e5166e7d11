/*
 * Builds the object graph used by both services. The Builder collects a ConsentModule and a
 * ServiceModule, and ServiceComponentImpl wires their factories into a chain of providers that
 * ends in a LockManager. Each inject method fills the service's lockManager and context through
 * the matching injector class. Every provider is wrapped in DoubleCheck, so within one component
 * each dependency is created once and shared. Each service builds its own component, so each gets
 * separate instances.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

import presenter.LockManager;
import presenter.LockManagerFactory;
import presenter.ServiceGraph;
import presenter.ServiceHelperFactory;
import presenter.ServiceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public abstract class ServiceComponent {
    /**
     * Returns a fresh Builder each time, so modules set on one builder do not carry over.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ConsentModule appModuleField;
        private ServiceModule serviceModuleField;

        /**
         * Required: a null module fails at once in checkNotNull.
         */
        public Builder appModule(ConsentModule module) {
            this.appModuleField = (ConsentModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * ServiceModule is optional and defaults to a new instance. A missing ConsentModule makes
         * checkBuilderRequirement throw here.
         */
        public ServiceGraph build() {
            if (this.serviceModuleField == null) {
                this.serviceModuleField = new ServiceModule();
            }
            Preconditions.checkBuilderRequirement(this.appModuleField, ConsentModule.class);
            return new ServiceComponentImpl(this.serviceModuleField, this.appModuleField);
        }

        public Builder serviceModule(ServiceModule module) {
            this.serviceModuleField = (ServiceModule) Preconditions.checkNotNull(module);
            return this;
        }

        private Builder() {
        }
    }

    private static final class ServiceComponentImpl implements ServiceGraph {
        Provider appRepositoryProvider;
        Provider appStateProvider;
        Provider contextProvider;
        Provider eventProvider;
        Provider lockManagerProvider;
        Provider lockPolicyProvider;
        private final ServiceComponentImpl self;
        Provider serviceHelperProvider;
        Provider settingsProvider;

        private AppLockAccessibilityService injectAccessibilityService(AppLockAccessibilityService instance) {
            // Both values come from memoized providers, so injecting twice through one component
            // hands out the same objects.
            AppLockAccessibilityServiceInjector.injectLockManager(instance, (LockManager) this.lockManagerProvider.get());
            AppLockAccessibilityServiceInjector.injectContext(instance, (Context) this.contextProvider.get());
            return instance;
        }

        private LockService injectLockService(LockService instance) {
            LockServiceInjector.injectLockManager(instance, (LockManager) this.lockManagerProvider.get());
            LockServiceInjector.injectContext(instance, (Context) this.contextProvider.get());
            return instance;
        }

        @Override
        public void inject(AppLockAccessibilityService instance) {
            injectAccessibilityService(instance);
        }

        private void initialize(ServiceModule serviceModule, ConsentModule appModule) {
            // Providers are built in dependency order. Context feeds the preferences, which feed
            // the preference store; context also feeds the database, which feeds the repository.
            // The store and repository feed the session, the session feeds the service helper, and
            // the helper feeds the LockManager. Each factory receives a provider created on an
            // earlier line.
            Provider context = DoubleCheck.provider(ContextFactory.create(appModule));
            this.contextProvider = context;
            this.lockPolicyProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, context));
            Provider appState = DoubleCheck.provider(PreferenceStoreFactory.create(appModule, this.lockPolicyProvider));
            this.appStateProvider = appState;
            Provider appRepository = DoubleCheck.provider(DatabaseFactory.create(appModule, this.contextProvider));
            this.appRepositoryProvider = appRepository;
            Provider settings = DoubleCheck.provider(RepositoryFactory.create(appModule, appRepository));
            this.settingsProvider = settings;
            Provider event = DoubleCheck.provider(SessionFactory.create(appModule, appState, settings));
            this.eventProvider = event;
            Provider serviceHelper = DoubleCheck.provider(ServiceHelperFactory.create(serviceModule, event));
            this.serviceHelperProvider = serviceHelper;
            this.lockManagerProvider = DoubleCheck.provider(LockManagerFactory.create(serviceModule, serviceHelper));
        }

        @Override
        public void inject(LockService instance) {
            injectLockService(instance);
        }

        ServiceComponentImpl(ServiceModule serviceModule, ConsentModule appModule) {
            this.self = this;
            // Initialization runs in the constructor, so every provider is set before build
            // returns the component.
            initialize(serviceModule, appModule);
        }
    }
}
