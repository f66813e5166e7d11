/*
 * Builds the dependencies MainActivity needs from a ConsentModule and writes three of its fields.
 * The builder rejects a null module, and build fails if no module was set. initialize wraps each
 * factory in DoubleCheck.provider, so each dependency is created once per component and shared by
 * the providers built on it. The application context feeds settings, the data source and
 * featureStatus; settings feeds the cache; the data source feeds the repository; cache and
 * repository feed prefs; and cache feeds appInitializer.
 */
package com.bravofen.theapplock.mainscreen;

import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStoreFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.lock.feature.DeviceInfo;
import app.lock.feature.ReviewPrompter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.lock.LockSettingsRepository;

public abstract class MainActivityComponent {
    public static MainActivityComponent.Builder newBuilder() {
        return new MainActivityComponent.Builder();
    }

    public static final class Builder {
        private ConsentModule appModule;

        public MainActivityComponent.Builder setAppModule(ConsentModule appModule) {
            this.appModule = (ConsentModule)Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * MainActivity builds a new component in each injectDependencies call, so the
         * single-instance providers are shared within one activity instance, not across instances.
         */
        public ActivityInjector build() {
            Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
            return new MainActivityComponent.ComponentImpl(appModule);
        }

        private Builder() {
        }
    }

    private static final class ComponentImpl implements ActivityInjector {
        private final MainActivityComponent.ComponentImpl componentImpl = this;
        Provider repositoryProvider;
        Provider appInitializerProvider;
        Provider featureStatusProvider;
        Provider applicationProvider;
        Provider prefsProvider;
        Provider cacheProvider;
        Provider dataSourceProvider;
        Provider settingsProvider;

        ComponentImpl(ConsentModule appModuleParam) {
            initialize(appModuleParam);
        }

        private void initialize(final ConsentModule appModuleParam) {
            // Assignment order matters. Each factory receives the provider fields that already
            // hold values, so moving a line above the one it depends on would pass null.
            this.applicationProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
            this.settingsProvider = DoubleCheck.provider(PreferencesFactory.create(appModuleParam, applicationProvider));
            this.cacheProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModuleParam, settingsProvider));
            this.dataSourceProvider = DoubleCheck.provider(DatabaseFactory.create(appModuleParam, applicationProvider));
            this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, dataSourceProvider));
            this.prefsProvider = DoubleCheck.provider(SessionFactory.create(appModuleParam, cacheProvider, repositoryProvider));
            this.featureStatusProvider = DoubleCheck.provider(ConsentManagerFactory.create(appModuleParam, applicationProvider));
            this.appInitializerProvider = DoubleCheck.provider(ConsentStoreFactory.create(appModuleParam, cacheProvider));
        }

        /**
         * Each get returns the cached instance after the first call, so repeated injections
         * through one component hand out the same objects.
         */
        private MainActivity injectMembers(MainActivity instance) {
            MainActivityInjector.injectPrefs(instance, (LockSettingsRepository) prefsProvider.get());
            MainActivityInjector.injectFeatureStatus(instance, (DeviceInfo) featureStatusProvider.get());
            MainActivityInjector.injectAppInitializer(instance, (ReviewPrompter) appInitializerProvider.get());
            return instance;
        }

        @Override
        public void inject(MainActivity instance) {
            injectMembers(instance);
        }
    }
}
