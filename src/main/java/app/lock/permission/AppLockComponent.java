/*
 * Wires the app lock permission screen. A builder collects an ActivityModule and a ConsentModule,
 * and build creates one component that constructs a chain of memoized providers from them. The
 * chain runs from the consent module's context through preferences, a database and a repository to
 * a shared lock decision object, which feeds both the lock store and the consent state. inject
 * fills a PermissionFragment with the presenter, a ConsentManager and a DeviceInfo from those
 * providers, so repeated injections from one component share the same instances.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

public abstract class AppLockComponent {
    public static AppLockComponentBuilder builder() {
        return new AppLockComponentBuilder();
    }

    /**
     * Holds the providers for one injector. They are built once in the constructor and never
     * replaced, so their memoized objects live as long as this instance.
     */
    private static final class AppLockComponentImpl implements Injector {
        private final AppLockComponentImpl self = this;
        Provider appSettings;
        Provider packageRegistry;
        Provider appListData;
        Provider usageData;
        Provider statsCache;
        Provider lockDecider;
        Provider lockStoreProvider;
        Provider activityProvider;
        Provider usageHelperProvider;
        Provider stateProvider;
        Provider presenterProvider;

        AppLockComponentImpl(ActivityModule activityModuleParam, ConsentModule consentModuleParam) {
            initialize(activityModuleParam, consentModuleParam);
        }

        /**
         * Order matters: each factory receives providers assigned on earlier lines, so moving a
         * line above one it depends on would pass a null field. DoubleCheck.provider makes each
         * provider create its object on the first get and return that same object afterwards.
         */
        private void initialize(ActivityModule activityModuleParam, ConsentModule consentModuleParam) {
            appSettings = DoubleCheck.provider(ContextFactory.create(consentModuleParam));
            packageRegistry = DoubleCheck.provider(PreferencesFactory.create(consentModuleParam, appSettings));
            appListData = DoubleCheck.provider(PreferenceStoreFactory.create(consentModuleParam, packageRegistry));
            usageData = DoubleCheck.provider(DatabaseFactory.create(consentModuleParam, appSettings));
            statsCache = DoubleCheck.provider(RepositoryFactory.create(consentModuleParam, usageData));
            // lockDecider is built from both the preference store and the repository, and one
            // instance of it is shared by the lock store and the consent state provider.
            lockDecider = DoubleCheck.provider(SessionFactory.create(consentModuleParam, appListData, statsCache));
            lockStoreProvider = DoubleCheck.provider(LockStoreFactory.create(activityModuleParam, lockDecider));
            activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
            usageHelperProvider = DoubleCheck.provider(ConsentManagerFactory.create(consentModuleParam, appSettings));
            stateProvider = DoubleCheck.provider(ConsentInfoFactory.create(consentModuleParam, appSettings, lockDecider));
            // The presenter's DeviceInfo argument comes from ConsentManagerFactory and its
            // ConsentManager argument from ConsentInfoFactory. The casts in
            // AppListPresenterFactory.get depend on those factories returning those types.
            presenterProvider = DoubleCheck.provider(AppListPresenterFactory.create(activityModuleParam, lockStoreProvider, activityProvider, usageHelperProvider, stateProvider));
        }

        /**
         * Fields are set from the same memoized providers used to build the presenter, so the
         * fragment's settings and helper are the objects the presenter holds.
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

        public AppLockComponentBuilder activityModule(ActivityModule param) {
            // A null module is rejected here at once with a NullPointerException instead of later
            // at build.
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(param);
            return this;
        }

        public AppLockComponentBuilder consentModule(ConsentModule param) {
            this.appComponent = (ConsentModule) Preconditions.checkNotNull(param);
            return this;
        }

        public Injector build() {
            // Either module left unset makes build throw an IllegalStateException that names the
            // missing module class.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, ConsentModule.class);
            return new AppLockComponentImpl(this.activityModule, this.appComponent);
        }

        private AppLockComponentBuilder() {
        }
    }
}
