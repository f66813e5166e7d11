package com.bravofen.theapplock.about;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import component.AboutComponent;
import app.consent.CanShowAdsFactory;
import app.consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import consent.DeviceInfoFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.consent.ShouldRequestConsentFactory;

import X6.b_2;
import X6.c_2;
import X6.d_2;

import com.google.ads.consent.ConsentStatus;

public abstract class AboutComponents {

    public static AboutComponentBuilder newBuilder() {
        return new AboutComponentBuilder();
    }

    /**
     * build() requires setAboutModule to have been called first. The module is passed to c_2.a
     * with its class before the component is created.
     */
    public static final class AboutComponentBuilder {
        private ConsentModule aboutModule;

        private AboutComponentBuilder() {
        }

        public AboutComponentBuilder setAboutModule(ConsentModule aboutModule) {
            this.aboutModule = (ConsentModule) c_2.b(aboutModule);
            return this;
        }

        public AboutComponent build() {
            c_2.a(this.aboutModule, ConsentModule.class);
            return new AboutComponentImpl(this.aboutModule);
        }
    }

    /**
     * A new instance is created on every build() call, and AboutActivity builds one in each
     * injectDependencies, so each activity gets its own provider graph.
     */
    private static final class AboutComponentImpl implements AboutComponent {

        private final AboutComponentImpl aboutComponentImpl = this;

        d_2 contextProvider;

        d_2 emailHelperProvider;

        d_2 applicationProvider;

        d_2 adManagerProvider;

        d_2 clientProvider;

        d_2 consentSDKProvider;

        d_2 preferenceStoreProvider;

        d_2 preferencesProvider;

        d_2 hasConsentProvider;

        d_2 consentStatusProvider;

        d_2 adsAllowedProvider;

        AboutComponentImpl(ConsentModule aboutModule) {

            initialize(aboutModule);
        }

        /**
         * Order matters here. Each provider reads providers assigned above it, so moving a line
         * ahead of one of its inputs passes null. contextProvider feeds most of the others, and
         * preferenceStoreProvider and preferencesProvider must come before the three flag
         * providers.
         */
        private void initialize(final ConsentModule aboutModule) {
            this.contextProvider = b_2.b(ContextFactory.a(aboutModule));
            this.emailHelperProvider = b_2.b(DeviceInfoFactory.a(aboutModule, this.contextProvider));
            this.applicationProvider = b_2.b(PreferencesFactory.a(aboutModule, this.contextProvider));
            this.adManagerProvider = b_2.b(PreferenceStoreFactory.a(aboutModule,
                    this.applicationProvider));
            this.clientProvider = b_2.b(DatabaseFactory.a(aboutModule, this.contextProvider));
            this.consentSDKProvider = b_2.b(RepositoryFactory.a(aboutModule,
                    this.clientProvider));
            this.preferenceStoreProvider = b_2.b(SessionFactory.a(aboutModule,
                    this.adManagerProvider, this.consentSDKProvider));
            this.preferencesProvider = b_2.b(ConsentManagerFactory.a(aboutModule,
                    this.contextProvider, this.preferenceStoreProvider));

            this.hasConsentProvider = b_2.b(ShouldRequestConsentFactory.a(aboutModule,
                    this.preferenceStoreProvider, this.preferencesProvider));
            this.consentStatusProvider = b_2.b(ConsentStatusFactory.a(aboutModule, this.preferencesProvider));
            this.adsAllowedProvider = b_2.b(CanShowAdsFactory.a(aboutModule,
                    this.preferenceStoreProvider));
        }

        /**
         * The results of hasConsentProvider and adsAllowedProvider are cast to Boolean and unboxed
         * into boolean parameters, so a null from either throws NullPointerException here.
         */
        private AboutActivity injectAboutActivity(AboutActivity activity) {
            AboutActivityMembersInjector.setEmailHelper(activity, (DeviceInfo) this.emailHelperProvider.get());
            AboutActivityMembersInjector.setPreferences(activity, (ConsentManager) this.preferencesProvider.get());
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
