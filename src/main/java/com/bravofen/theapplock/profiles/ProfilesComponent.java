/*
 * Wires up what ProfilesActivity needs. The builder collects a required ConsentModule and an
 * optional ProfilesModule, build creates the implementation, and attach writes five values into
 * the activity's fields. initialize chains DoubleCheck-wrapped providers from the context through
 * preferences, database, repository and session to the profile store, the presenter and the
 * consent values, so each value is created at most once per component.
 */
package com.bravofen.theapplock.profiles;

import app.consent.CanShowAdsFactory;
import app.consent.ConsentInfoFactory;
import app.consent.ConsentModule;
import app.consent.ConsentStatusFactory;
import app.consent.ContextFactory;
import app.consent.DatabaseFactory;
import app.consent.PreferenceStoreFactory;
import app.consent.PreferencesFactory;
import app.consent.ShouldRequestConsentFactory;
import app.consent.RepositoryFactory;
import app.consent.SessionFactory;
import app.lock.feature.ConsentManager;

import profiles.ProfilesActivityCallback;
import profiles.ProfilesModule;
import profiles.ProfilesPresenter;
import profiles.PresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
            // checkNotNull throws NullPointerException on a null module, at the builder call.
            consentModule = (ConsentModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        public ProfilesActivityCallback build() {
            // A missing ProfilesModule falls back to a default; a missing ConsentModule makes
            // checkBuilderRequirement throw IllegalStateException.
            if (profilesModule == null) {
                profilesModule = new ProfilesModule();
            }
            Preconditions.checkBuilderRequirement(consentModule, ConsentModule.class);
            return new ProfilesComponentImpl(profilesModule, consentModule);
        }

        public ProfilesComponentBuilder profilesModule(ProfilesModule module) {
            profilesModule = (ProfilesModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Private, so instances can only be obtained through builder().
         */
        private ProfilesComponentBuilder() {}

    }

    private static final class ProfilesComponentImpl implements ProfilesActivityCallback {

        /**
         * Raw Provider fields: get returns Object, which injectProfilesActivity casts.
         */
        Provider contextProvider;
        Provider preferencesProvider;
        Provider preferenceStoreProvider;
        Provider databaseProvider;
        Provider repositoryProvider;
        Provider sessionProvider;
        Provider profileStoreProvider;
        Provider consentManagerProvider;
        Provider profilesPresenterProvider;
        Provider premiumUserProvider;
        Provider consentStatusProvider;
        Provider adsEnabledProvider;
        private final ProfilesComponentImpl componentImpl = this;

        ProfilesComponentImpl(ProfilesModule profilesModule, ConsentModule consentModule) {
            initialize(profilesModule, consentModule);
        }

        private void initialize(ProfilesModule profilesModule, ConsentModule consentModule) {
            // Order matters, because each factory takes providers assigned on earlier lines;
            // moving a line above its inputs would pass a null provider.
            contextProvider = DoubleCheck.provider(ContextFactory.create(consentModule));
            preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(consentModule, contextProvider));
            preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(consentModule, preferencesProvider));
            databaseProvider = DoubleCheck.provider(DatabaseFactory.create(consentModule, contextProvider));
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(consentModule, databaseProvider));
            sessionProvider = DoubleCheck.provider(SessionFactory.create(consentModule, preferenceStoreProvider, repositoryProvider));
            // Fully qualified to tell this factory apart from the imported RepositoryFactory in
            // the consent package.
            profileStoreProvider = DoubleCheck.provider(profiles.RepositoryFactory.create(profilesModule, sessionProvider));
            consentManagerProvider = DoubleCheck.provider(ConsentInfoFactory.create(consentModule, contextProvider, sessionProvider));
            // The presenter depends on the context, the profile store and the consent manager, so
            // consentManagerProvider must be assigned first.
            profilesPresenterProvider = DoubleCheck.provider(PresenterFactory.create(profilesModule, contextProvider, profileStoreProvider, consentManagerProvider));
            premiumUserProvider = DoubleCheck.provider(ShouldRequestConsentFactory.create(consentModule, sessionProvider, consentManagerProvider));
            consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(consentModule, consentManagerProvider));
            adsEnabledProvider = DoubleCheck.provider(CanShowAdsFactory.create(consentModule, sessionProvider));
        }

        private ProfilesActivity injectProfilesActivity(ProfilesActivity activity) {
            ProfilesMembersInjector.injectPresenter(activity, (ProfilesPresenter) profilesPresenterProvider.get());
            ProfilesMembersInjector.injectSettings(activity, (ConsentManager) consentManagerProvider.get());
            // The Boolean results are unboxed into boolean parameters, so a null would throw
            // NullPointerException here.
            ProfilesMembersInjector.injectPremiumUser(activity, (Boolean) premiumUserProvider.get());
            ProfilesMembersInjector.injectConsentStatus(activity, (ConsentStatus) consentStatusProvider.get());
            ProfilesMembersInjector.injectAdsEnabled(activity, (Boolean) adsEnabledProvider.get());
            return activity;
        }

        @Override
        public void attach(ProfilesActivity activity) {
            // Called from the activity's onCreate before the adapter reads the presenter.
            injectProfilesActivity(activity);
        }

    }

}
