/*
 * Builds the object graph for the full-screen vault photo screen and injects it into
 * FullScreenVaultPhotoActivity. The Builder collects a required ConsentModule and an optional
 * VaultPhotoModule, and build() hands both to the private component, whose constructor wires every
 * provider once. Each provider is wrapped with DoubleCheck, so within one component instance a
 * dependency is created on its first get() and reused afterwards. Providers that take the same
 * input, such as the context or the session, therefore share one cached instance. inject() pulls
 * five values from those providers and writes them onto the activity through
 * FullScreenVaultPhotoInjector.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import app.consent.CanShowAdsFactory;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.consent.ShouldRequestConsentFactory;

import vault.photos.FileScannerFactory;
import vault.photos.FullScreenVaultPhotoComponent;
import vault.photos.VaultPhotoModule;
import vault.photos.VaultPhotoPresenter;
import vault.photos.VaultPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.ads.consent.ConsentStatus;

import app.lock.feature.ConsentManager;

public abstract class DaggerFullScreenVaultPhotoComponent {

    /**
     * Each call returns a new, empty Builder, and nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ConsentModule consentModule;
        private VaultPhotoModule vaultPhotoModule;

        public Builder activityModule(ConsentModule activityModule) {
            // A null module is rejected here with a NullPointerException, not later inside
            // build().
            consentModule = (ConsentModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public FullScreenVaultPhotoComponent build() {
            // The consent module has no default, so build() throws IllegalStateException if
            // activityModule(...) was never called.
            Preconditions.checkBuilderRequirement(consentModule, ConsentModule.class);
            // Unlike the consent module, the photo module falls back to a fresh default instance
            // when viewModule(...) was skipped.
            if (vaultPhotoModule == null) {
                vaultPhotoModule = new VaultPhotoModule();
            }
            return new FullScreenVaultPhotoComponentImpl(consentModule, vaultPhotoModule);
        }

        public Builder viewModule(VaultPhotoModule viewModule) {
            vaultPhotoModule = (VaultPhotoModule) Preconditions.checkNotNull(viewModule);
            return this;
        }

        /**
         * The constructor is private, so a Builder can only be obtained through builder().
         */
        private Builder() {}
    }

    /**
     * The provider fields are package-private and untyped. Each holds a DoubleCheck-wrapped
     * factory that is assigned in initialize() and read in injectFullScreenVaultPhotoActivity.
     */
    private static final class FullScreenVaultPhotoComponentImpl implements FullScreenVaultPhotoComponent {
        Provider contextProvider;
        Provider preferencesProvider;
        Provider preferenceStoreProvider;
        Provider consentInfoProvider;
        Provider sessionProvider;
        Provider repositoryProvider;
        Provider consentManagerProvider;
        Provider canShowAdsProvider;
        Provider consentStatusProvider;
        Provider fileScannerProvider;
        Provider databaseProvider;
        Provider vaultPhotoPresenterProvider;
        Provider adsEnabledProvider;
        private final FullScreenVaultPhotoComponentImpl componentImpl = this;

        FullScreenVaultPhotoComponentImpl(ConsentModule consentModule, VaultPhotoModule vaultPhotoModule) {
            initialize(consentModule, vaultPhotoModule);
        }

        private void initialize(ConsentModule consentModule, VaultPhotoModule vaultPhotoModule) {
            // Order matters throughout, because each factory receives the current value of the
            // provider fields it takes. A field must be assigned before any line that passes it,
            // or that factory gets a null provider. For example, preferences need the context, the
            // store needs preferences, and the session needs both the store and the repository.
            contextProvider = DoubleCheck.provider(ContextFactory.create(consentModule));
            preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(consentModule, contextProvider));
            preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(consentModule, preferencesProvider));
            databaseProvider = DoubleCheck.provider(DatabaseFactory.create(consentModule, contextProvider));
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(consentModule, databaseProvider));
            sessionProvider = DoubleCheck.provider(
                    SessionFactory.create(consentModule, preferenceStoreProvider, repositoryProvider));
            // This field is filled by ConsentInfoFactory. Its value is cast to ConsentManager at
            // injection, and it also feeds the consent status and ads-enabled providers.
            consentManagerProvider = DoubleCheck.provider(
                    ConsentInfoFactory.create(consentModule, contextProvider, sessionProvider));
            canShowAdsProvider = DoubleCheck.provider(
                    CanShowAdsFactory.create(consentModule, sessionProvider));
            consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(consentModule, consentManagerProvider));
            fileScannerProvider = DoubleCheck.provider(FileScannerFactory.create(vaultPhotoModule, contextProvider));
            // consentInfoProvider comes from ConsentManagerFactory. It is only consumed by the
            // presenter factory below and is not injected into the activity directly.
            consentInfoProvider = DoubleCheck.provider(ConsentManagerFactory.create(consentModule, contextProvider));
            // The presenter depends on the file scanner and device info providers assigned just
            // above.
            vaultPhotoPresenterProvider = DoubleCheck.provider(VaultPresenterFactory.create(
                    vaultPhotoModule, contextProvider, fileScannerProvider, consentInfoProvider));
            // This reads both the session and consentManagerProvider, so it has to come after
            // both.
            adsEnabledProvider = DoubleCheck.provider(
                    ShouldRequestConsentFactory.create(consentModule, sessionProvider, consentManagerProvider));
        }

        /**
         * get() on each cached provider builds that dependency on first use. The injector setters
         * unbox the two Boolean values, so a null from either provider would throw a
         * NullPointerException here. The same activity instance is returned.
         */
        private FullScreenVaultPhotoActivity injectFullScreenVaultPhotoActivity(FullScreenVaultPhotoActivity activity) {
            FullScreenVaultPhotoInjector.setAdEligible(activity, (Boolean) canShowAdsProvider.get());
            FullScreenVaultPhotoInjector.setConsentStatus(activity, (ConsentStatus) consentStatusProvider.get());
            FullScreenVaultPhotoInjector.setPresenter(activity, (VaultPhotoPresenter) vaultPhotoPresenterProvider.get());
            FullScreenVaultPhotoInjector.setPreferences(activity, (ConsentManager) consentManagerProvider.get());
            FullScreenVaultPhotoInjector.setAdEnabled(activity, (Boolean) adsEnabledProvider.get());
            return activity;
        }

        @Override
        public void inject(FullScreenVaultPhotoActivity activity) {
            // This delegates to the private method and drops the returned activity.
            injectFullScreenVaultPhotoActivity(activity);
        }
    }
}
