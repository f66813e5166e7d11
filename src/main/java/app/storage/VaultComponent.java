/*
 * Builds a dependency graph for PhotoFragment. The Builder collects a ConsentModule and a
 * VaultModule, and build returns an injector whose providers are wired once in initialize. Every
 * binding is wrapped in DoubleCheck, so each is created lazily on its first get and then reused
 * for the life of that injector. inject resolves the presenter and consent manager and hands them
 * to FragmentInjector.
 */
package app.storage;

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
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public abstract class VaultComponent {

    /**
     * Builder entry point.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Configures the modules for building the injector.
     */
    public static final class Builder {
        private ConsentModule appModule;
        private VaultModule vaultModule;

        /**
         * Sets the appModule module instance.
         */
        public Builder appModule(ConsentModule appModule) {
            // checkNotNull rejects a null module at once, so the problem surfaces at this setter
            // rather than later at build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Sets the vaultModule module instance.
         */
        public Builder vaultModule(VaultModule vaultModule) {
            this.vaultModule = Preconditions.checkNotNull(vaultModule);
            return this;
        }

        /**
         * Build the injector instance; the vault module is created when it was not set.
         */
        public VaultInjector build() {
            // appModule is required, and build throws if it was never set. vaultModule is optional
            // because VaultModule needs no constructor arguments and can be created here.
            Preconditions.checkBuilderRequirement(appModule, ConsentModule.class);
            if (vaultModule == null) {
                vaultModule = new VaultModule();
            }
            return new VaultInjectorImpl(appModule, vaultModule);
        }

        private Builder() {
        }
    }

    private static final class VaultInjectorImpl implements VaultInjector {
        /**
         * These are raw Provider fields, so values taken from them are cast at the point of
         * injection.
         */
        Provider contextProvider;
        Provider databaseProvider;
        Provider daoProvider;
        Provider preferencesProvider;
        Provider preferenceStoreProvider;
        Provider repositoryProvider;
        Provider analyticsProvider;
        Provider mediaSaverProvider;
        Provider deviceInfoProvider;
        Provider presenterProvider;
        Provider consentManagerProvider;
        private final VaultInjectorImpl vaultInjectorImpl = this;

        VaultInjectorImpl(ConsentModule appModule, VaultModule vaultModule) {
            initialize(appModule, vaultModule);
        }

        private void initialize(ConsentModule appModule, VaultModule vaultModule) {
            // Order matters, because each factory receives providers assigned on earlier lines.
            // The database provider needs contextProvider, the repository provider needs
            // preferenceStoreProvider and daoProvider, and the presenter needs the analytics,
            // media saver, device info and context providers. Moving a line above one of its
            // inputs would pass null into that factory.
            contextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
            databaseProvider = DoubleCheck.provider(DatabaseFactory.create(appModule, contextProvider));
            daoProvider = DoubleCheck.provider(RepositoryFactory.create(appModule, databaseProvider));
            preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, contextProvider));
            preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModule, preferencesProvider));
            repositoryProvider = DoubleCheck.provider(SessionFactory.create(appModule, preferenceStoreProvider, daoProvider));
            analyticsProvider = DoubleCheck.provider(ViewProviderFactory.create(vaultModule, repositoryProvider));
            mediaSaverProvider = DoubleCheck.provider(HelperProviderFactory.create(vaultModule, contextProvider));
            deviceInfoProvider = DoubleCheck.provider(ConsentManagerFactory.create(appModule, contextProvider));
            presenterProvider = DoubleCheck.provider(PresenterProviderFactory.create(vaultModule, analyticsProvider,
                    mediaSaverProvider, deviceInfoProvider, contextProvider));
            consentManagerProvider = DoubleCheck.provider(ConsentInfoFactory.create(appModule, contextProvider, repositoryProvider));
        }

        private PhotoFragment injectPhotoFragment(PhotoFragment fragment) {
            // The first get builds the presenter together with its analytics, media saver, device
            // info and context dependencies via PresenterProviderFactory; later calls on this
            // injector return the same instance.
            FragmentInjector.injectPresenter(fragment, (VaultPresenter) presenterProvider.get());
            FragmentInjector.injectSettings(fragment, (ConsentManager) consentManagerProvider.get());
            return fragment;
        }

        @Override
        public void inject(PhotoFragment fragment) {
            injectPhotoFragment(fragment);
        }
    }
}
