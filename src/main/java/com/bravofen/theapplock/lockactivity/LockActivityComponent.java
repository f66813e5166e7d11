/*
 * Wires the objects LockActivity needs. Builder requires a ConsentModule and supplies a default UI
 * module, and build creates ComponentImpl. ComponentImpl's initialize chains factory providers so
 * that each one receives the providers built before it, and it wraps each in DoubleCheck so that
 * it yields one shared instance per component. attachTo then takes five values from these
 * providers and writes them into the activity through LockActivityMembersInjector.
 */
package com.bravofen.theapplock.lockactivity;

import app.lock.presenter.LockActivityCallback;
import app.lock.presenter.LockComponentFactory;
import app.lock.presenter.LockController;
import app.lock.presenter.LockControllerFactory;
import app.lock.presenter.PreferencesFactory;

import app.lock.feature.ConsentManager;
import app.lock.feature.ReviewPrompter;

import app.consent.ConsentInfoFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStoreFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LockActivityComponent {
    /**
     * Each call returns a new builder, and components built from separate builders share no
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class ComponentImpl implements LockActivityCallback {
        private final ComponentImpl self = this;

        Provider contextProvider;

        Provider sharedPreferencesProvider;

        Provider preferenceStoreProvider;

        Provider databaseProvider;

        Provider repositoryProvider;

        Provider sessionProvider;

        Provider preferencesProvider;

        Provider consentManagerProvider;

        Provider consentInfoProvider;

        Provider lockControllerProvider;

        Provider consentStoreProvider;

        ComponentImpl(ConsentModule consentModuleParam,
                      LockComponentFactory uiModuleParam) {


            initialize(consentModuleParam,
                    uiModuleParam);

        }

        /**
         * The order of these lines matters because each provider is created after the ones it
         * receives. For example, sessionProvider needs preferenceStoreProvider and
         * repositoryProvider, which need the shared preferences and the database, and both of
         * those need contextProvider.
         */
        private void initialize(final ConsentModule consentModuleParam,
                                final LockComponentFactory uiModuleParam) {
            // DoubleCheck memoizes its factory, so each value is created on the first get and then
            // reused by every dependent within this component.
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(consentModuleParam));
            // The fully qualified name separates this consent-package factory from the imported
            // app.lock.presenter.PreferencesFactory, which builds preferencesProvider below.
            this.sharedPreferencesProvider = DoubleCheck.provider(app.consent.PreferencesFactory.create(consentModuleParam, contextProvider));
            this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(consentModuleParam, sharedPreferencesProvider));
            this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(consentModuleParam, contextProvider));
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(consentModuleParam, databaseProvider));
            this.sessionProvider = DoubleCheck.provider(SessionFactory.create(consentModuleParam, preferenceStoreProvider, repositoryProvider));
            this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(uiModuleParam, sessionProvider));
            this.consentManagerProvider = DoubleCheck.provider(ConsentManagerFactory.create(consentModuleParam, contextProvider));
            this.consentInfoProvider = DoubleCheck.provider(ConsentInfoFactory.create(consentModuleParam, contextProvider, sessionProvider));
            this.lockControllerProvider = DoubleCheck.provider(LockControllerFactory.create(uiModuleParam, preferencesProvider, consentManagerProvider, contextProvider, consentInfoProvider));
            this.consentStoreProvider = DoubleCheck.provider(ConsentStoreFactory.create(consentModuleParam, preferenceStoreProvider));
        }

        @Override
        public void attachTo(LockActivity target) {
            injectLockActivity(target);
        }

        /**
         * The helper field is given the consentInfoProvider value and the controller field the
         * consentStoreProvider value, each cast to the field's type. consentManagerProvider only
         * feeds the LockController.
         */
        private LockActivity injectLockActivity(LockActivity instance) {
            LockActivityMembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferencesProvider.get());
            LockActivityMembersInjector.injectPresenter(instance, (LockController) lockControllerProvider.get());
            LockActivityMembersInjector.injectContext(instance, (Context) contextProvider.get());
            LockActivityMembersInjector.injectHelper(instance, (ConsentManager) consentInfoProvider.get());
            LockActivityMembersInjector.injectController(instance, (ReviewPrompter) consentStoreProvider.get());
            return instance;
        }
    }

    public static final class Builder {
        private ConsentModule contextModule;

        private LockComponentFactory uiModule;

        private Builder() {
        }

        public Builder setContextModule(ConsentModule module) {
            // checkNotNull rejects a null module when it is set rather than when the component is
            // built.
            this.contextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setUiModule(LockComponentFactory module) {
            this.uiModule = Preconditions.checkNotNull(module);
            return this;
        }

        public LockActivityCallback build() {
            // The consent module has no default, so build throws if setContextModule was never
            // called. Only the UI module falls back to a new instance.
            Preconditions.checkBuilderRequirement(contextModule, ConsentModule.class);
            if (uiModule == null) {
                this.uiModule = new LockComponentFactory();
            }
            return new LockActivityComponent.ComponentImpl(contextModule, uiModule);
        }
    }
}
