/*
 * Builds the dependency graph for AboutActivity. A builder takes one ConsentModule, and the
 * component built from it creates a chain of memoized providers from that module's factories, then
 * injects five of their values into the activity. AboutActivity builds a new component in each
 * onCreate, so cached values last only as long as that component. Provider order matters because
 * each factory receives the providers already created.
 */
package com.bravofen.theapplock.about;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import app.consent.CanShowAdsFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.ConsentInfoFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.consent.ShouldRequestConsentFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.ads.consent.ConsentStatus;

public abstract class AboutComponents {

    public static AboutComponentBuilder newBuilder() {
        return new AboutComponentBuilder();
    }

    /**
     * build() requires setAboutModule to have been called first. The module is passed to Preconditions.a
     * with its class before the component is created.
     */
    public static final class AboutComponentBuilder {
        private ConsentModule aboutModule;

        private AboutComponentBuilder() {
        }

        public AboutComponentBuilder setAboutModule(ConsentModule aboutModule) {
            // Rejects null at once with NullPointerException, so a null module can never be stored
            // through this method.
            this.aboutModule = (ConsentModule) Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public AboutComponent build() {
            // Throws IllegalStateException when setAboutModule was never called, before any
            // provider is created.
            Preconditions.checkBuilderRequirement(this.aboutModule, ConsentModule.class);
            return new AboutComponentImpl(this.aboutModule);
        }
    }

    private static final class AboutComponentImpl implements AboutComponent {

        private final AboutComponentImpl aboutComponentImpl = this;

        Provider contextProvider;

        Provider emailHelperProvider;

        Provider applicationProvider;

        Provider adManagerProvider;

        Provider clientProvider;

        Provider consentSDKProvider;

        Provider preferenceStoreProvider;

        Provider preferencesProvider;

        Provider hasConsentProvider;

        Provider consentStatusProvider;

        Provider adsAllowedProvider;

        AboutComponentImpl(ConsentModule aboutModule) {

            initialize(aboutModule);
        }

        /**
         * DoubleCheck.provider memoizes each factory, so every value is created at most once per
         * component and shared by the providers that depend on it. For example, contextProvider
         * feeds four other factories yet yields one context.
         */
        private void initialize(final ConsentModule aboutModule) {
            this.contextProvider = DoubleCheck.provider(ContextFactory.create(aboutModule));
            this.emailHelperProvider = DoubleCheck.provider(ConsentManagerFactory.create(aboutModule, this.contextProvider));
            this.applicationProvider = DoubleCheck.provider(PreferencesFactory.create(aboutModule, this.contextProvider));
            this.adManagerProvider = DoubleCheck.provider(PreferenceStoreFactory.create(aboutModule,
                    this.applicationProvider));
            this.clientProvider = DoubleCheck.provider(DatabaseFactory.create(aboutModule, this.contextProvider));
            this.consentSDKProvider = DoubleCheck.provider(RepositoryFactory.create(aboutModule,
                    this.clientProvider));
            // preferenceStoreProvider needs both adManagerProvider and consentSDKProvider, so it
            // must stay after both assignments; if moved earlier it would capture null fields.
            this.preferenceStoreProvider = DoubleCheck.provider(SessionFactory.create(aboutModule,
                    this.adManagerProvider, this.consentSDKProvider));
            this.preferencesProvider = DoubleCheck.provider(ConsentInfoFactory.create(aboutModule,
                    this.contextProvider, this.preferenceStoreProvider));

            // Built by ShouldRequestConsentFactory from the preference store and preferences
            // providers; its result becomes AboutActivity.hasConsent, not a separate consent
            // check.
            this.hasConsentProvider = DoubleCheck.provider(ShouldRequestConsentFactory.create(aboutModule,
                    this.preferenceStoreProvider, this.preferencesProvider));
            this.consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(aboutModule, this.preferencesProvider));
            this.adsAllowedProvider = DoubleCheck.provider(CanShowAdsFactory.create(aboutModule,
                    this.preferenceStoreProvider));
        }

        private AboutActivity injectAboutActivity(AboutActivity activity) {
            // Each get creates its value on first use, and all five values are set before inject
            // returns, which onCreate relies on.
            AboutActivityMembersInjector.setEmailHelper(activity, (DeviceInfo) this.emailHelperProvider.get());
            AboutActivityMembersInjector.setPreferences(activity, (ConsentManager) this.preferencesProvider.get());
            // Both Boolean results are unboxed into primitive fields, so a null from either
            // provider would throw NullPointerException here.
            AboutActivityMembersInjector.setHasConsent(activity, (Boolean) this.hasConsentProvider.get());
            AboutActivityMembersInjector.setConsentStatus(activity, (ConsentStatus) this.consentStatusProvider.get());
            AboutActivityMembersInjector.setAdsAllowed(activity, (Boolean) this.adsAllowedProvider.get());
            return activity;
        }

        @Override
        public void inject(AboutActivity activity) {
            this.injectAboutActivity(activity);
        }
    }
}
