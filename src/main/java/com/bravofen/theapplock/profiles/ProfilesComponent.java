package com.bravofen.theapplock.profiles;

import consent.AdsEnabledFactory;
import consent.ConsentManagerFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import consent.PremiumUserFactory;
import consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.lock.feature.ConsentManager;

import profiles.ProfileStoreFactory;
import profiles.ProfilesActivityCallback;
import profiles.ProfilesModule;
import profiles.ProfilesPresenter;
import profiles.ProfilesPresenterFactory;

import X6.b_2;
import X6.c_2;
import X6.d_2;

import com.google.ads.consent.ConsentStatus;

/**
 * Builds the dependency graph of {@link ProfilesActivity} and injects it.
 */
public abstract class ProfilesComponent {

    public static ProfilesComponentBuilder builder() {

        return new ProfilesComponentBuilder();
    }

    public static final class ProfilesComponentBuilder {

        private ProfilesModule profilesModule;
        private ConsentModule consentModule;

        public ProfilesComponentBuilder appModule(ConsentModule appModule) {
            consentModule = (ConsentModule) c_2.b(appModule);
            return this;
        }

        /**
         * ProfilesModule is optional and defaults to a new instance; ConsentModule has no default.
         */
        public ProfilesActivityCallback build() {
            if (profilesModule == null) {
                profilesModule = new ProfilesModule();
            }
            c_2.a(consentModule, ConsentModule.class);
            return new ProfilesComponentImpl(profilesModule, consentModule);
        }

        public ProfilesComponentBuilder profilesModule(ProfilesModule module) {
            profilesModule = (ProfilesModule) c_2.b(module);
            return this;
        }

        private ProfilesComponentBuilder() {}

    }

    private static final class ProfilesComponentImpl implements ProfilesActivityCallback {

        d_2 contextProvider;
        d_2 preferencesProvider;
        d_2 preferenceStoreProvider;
        d_2 databaseProvider;
        d_2 repositoryProvider;
        d_2 sessionProvider;
        d_2 profileStoreProvider;
        d_2 consentManagerProvider;
        d_2 profilesPresenterProvider;
        d_2 premiumUserProvider;
        d_2 consentStatusProvider;
        d_2 adsEnabledProvider;
        private final ProfilesComponentImpl componentImpl = this;

        ProfilesComponentImpl(ProfilesModule profilesModule, ConsentModule consentModule) {
            initialize(profilesModule, consentModule);
        }

        /**
         * Order matters: each provider is built from fields assigned above it, so moving a line up
         * passes a null field.
         */
        private void initialize(ProfilesModule profilesModule, ConsentModule consentModule) {
            contextProvider = b_2.b(ContextFactory.create(consentModule));
            preferencesProvider = b_2.b(PreferencesFactory.create(consentModule, contextProvider));
            preferenceStoreProvider = b_2.b(PreferenceStoreFactory.create(consentModule, preferencesProvider));
            databaseProvider = b_2.b(DatabaseFactory.create(consentModule, contextProvider));
            repositoryProvider = b_2.b(RepositoryFactory.create(consentModule, databaseProvider));
            sessionProvider = b_2.b(SessionFactory.create(consentModule, preferenceStoreProvider, repositoryProvider));
            profileStoreProvider = b_2.b(ProfileStoreFactory.create(profilesModule, sessionProvider));
            consentManagerProvider = b_2.b(ConsentManagerFactory.create(consentModule, contextProvider, sessionProvider));
            // Needs profileStoreProvider and consentManagerProvider, both assigned above.
            profilesPresenterProvider = b_2.b(ProfilesPresenterFactory.create(profilesModule, contextProvider, profileStoreProvider, consentManagerProvider));
            premiumUserProvider = b_2.b(PremiumUserFactory.create(consentModule, sessionProvider, consentManagerProvider));
            consentStatusProvider = b_2.b(ConsentStatusFactory.create(consentModule, consentManagerProvider));
            adsEnabledProvider = b_2.b(AdsEnabledFactory.create(consentModule, sessionProvider));
        }

        /**
         * Writes straight to the activity's package-private fields, so those fields must not
         * become private.
         */
        private ProfilesActivity injectProfilesActivity(ProfilesActivity activity) {
            ProfilesMembersInjector.injectPresenter(activity, (ProfilesPresenter) profilesPresenterProvider.get());
            ProfilesMembersInjector.injectSettings(activity, (ConsentManager) consentManagerProvider.get());
            // injectPremiumUser takes a boolean, so the Boolean is unboxed here and a null from
            // the provider would throw.
            ProfilesMembersInjector.injectPremiumUser(activity, (Boolean) premiumUserProvider.get());
            ProfilesMembersInjector.injectConsentStatus(activity, (ConsentStatus) consentStatusProvider.get());
            ProfilesMembersInjector.injectAdsEnabled(activity, (Boolean) adsEnabledProvider.get());
            return activity;
        }

        @Override
        public void attach(ProfilesActivity activity) {
            injectProfilesActivity(activity);
        }

    }

}
