package app.lock.permission;

import app.consent.ConsentInfoFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

/**
 * Wires the permission screen's presenter and its dependencies from an ActivityModule and a
 * ConsentModule; obtain it through builder().
 */
public abstract class AppLockComponent {
    public static AppLockComponentBuilder builder() {
        return new AppLockComponentBuilder();
    }

    private static final class AppLockComponentImpl implements Injector {
        private final AppLockComponentImpl self = this;
        X6.d_2 appSettings;
        X6.d_2 packageRegistry;
        X6.d_2 appListData;
        X6.d_2 usageData;
        X6.d_2 statsCache;
        X6.d_2 lockDecider;
        X6.d_2 lockStoreProvider;
        X6.d_2 activityProvider;
        X6.d_2 usageHelperProvider;
        X6.d_2 stateProvider;
        X6.d_2 presenterProvider;

        AppLockComponentImpl(ActivityModule activityModuleParam, ConsentModule consentModuleParam) {
            initialize(activityModuleParam, consentModuleParam);
        }

        /**
         * Order matters: each provider is built from fields assigned above it, so moving a line up
         * would hand a still-null field to its factory.
         */
        private void initialize(ActivityModule activityModuleParam, ConsentModule consentModuleParam) {
            appSettings = X6.b_2.b(ContextFactory.create(consentModuleParam));
            packageRegistry = X6.b_2.b(PreferencesFactory.create(consentModuleParam, appSettings));
            appListData = X6.b_2.b(PreferenceStoreFactory.create(consentModuleParam, packageRegistry));
            usageData = X6.b_2.b(DatabaseFactory.create(consentModuleParam, appSettings));
            statsCache = X6.b_2.b(RepositoryFactory.create(consentModuleParam, usageData));
            lockDecider = X6.b_2.b(SessionFactory.create(consentModuleParam, appListData, statsCache));
            lockStoreProvider = X6.b_2.b(LockStoreFactory.create(activityModuleParam, lockDecider));
            activityProvider = X6.b_2.b(ActivityFactory.create(activityModuleParam));
            usageHelperProvider = X6.b_2.b(ConsentManagerFactory.create(consentModuleParam, appSettings));
            stateProvider = X6.b_2.b(ConsentInfoFactory.create(consentModuleParam, appSettings, lockDecider));
            // The presenter consumes lockStoreProvider, activityProvider, usageHelperProvider and
            // stateProvider, so it must come last.
            presenterProvider = X6.b_2.b(AppListPresenterFactory.create(activityModuleParam, lockStoreProvider, activityProvider, usageHelperProvider, stateProvider));
        }

        /**
         * stateProvider supplies the ConsentManager and usageHelperProvider the DeviceInfo;
         * swapping them makes these casts fail at runtime.
         */
        private PermissionFragment injectFields(PermissionFragment instance) {
            PermissionFragmentInjector.injectPresenter(instance, (AppListPresenter) presenterProvider.get());
            PermissionFragmentInjector.injectSettings(instance, (ConsentManager) stateProvider.get());
            PermissionFragmentInjector.injectHelper(instance, (DeviceInfo) usageHelperProvider.get());
            return instance;
        }

        @Override
        public void inject(PermissionFragment instance) {
            injectFields(instance);
        }


    }

    public static final class AppLockComponentBuilder {
        private ActivityModule activityModule;
        private ConsentModule appComponent;

        public AppLockComponentBuilder setActivityModule(ActivityModule param) {
            this.activityModule = (ActivityModule) X6.c_2.b(param);
            return this;
        }

        public AppLockComponentBuilder setAppComponent(ConsentModule param) {
            this.appComponent = (ConsentModule) X6.c_2.b(param);
            return this;
        }

        /**
         * Each call builds a new component with its own set of providers from the two modules set
         * above.
         */
        public Injector build() {
            X6.c_2.a(this.activityModule, ActivityModule.class);
            X6.c_2.a(this.appComponent, ConsentModule.class);
            return new AppLockComponentImpl(this.activityModule, this.appComponent);
        }

        /**
         * Private, so builder() is the only way to get a builder.
         */
        private AppLockComponentBuilder() {
        }
    }
}
