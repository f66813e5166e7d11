package com.bravofen.theapplock.manageprofile;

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
import app.lock.list.LockListPresenter;
import app.lock.list.LockModule;
import app.lock.list.LockPresenterFactory;
import app.lock.list.LockedAppsStoreFactory;
import app.lock.list.ManageProfileCallback;

import X6.b_2;
import X6.c_2;
import X6.d_2;

import com.google.ads.consent.ConsentStatus;

/**
 * Builds the dependency graph of {@link ManageProfileActivity} and injects it.
 */
public abstract class ManageProfileComponent {

    public static Builder builder() {

        return new Builder();
    }

    public static final class Builder {

        private ConsentModule consentModule;
        private LockModule lockModule;

        /**
         * Required: build() has no default ConsentModule.
         */
        public Builder appModule(ConsentModule appModule) {
            consentModule = (ConsentModule) c_2.b(appModule);
            return this;
        }

        /**
         * LockModule is optional and defaults to a new instance if manageProfileModule was never
         * called.
         */
        public ManageProfileCallback build() {
            c_2.a(consentModule, ConsentModule.class);
            if (lockModule == null) {
                lockModule = new LockModule();
            }
            return new ManageProfileComponentImpl(consentModule, lockModule);
        }

        public Builder manageProfileModule(LockModule manageProfileModule) {
            lockModule = (LockModule) c_2.b(manageProfileModule);
            return this;
        }

        private Builder() {}

    }

    /**
     * Holds one provider per dependency. Every build() makes a new graph, so providers are not
     * shared between activity instances.
     */
    private static final class ManageProfileComponentImpl implements ManageProfileCallback {

        d_2 contextProvider;
        d_2 preferencesProvider;
        d_2 preferenceStoreProvider;
        d_2 databaseProvider;
        d_2 repositoryProvider;
        d_2 sessionProvider;
        d_2 lockedAppsStoreProvider;
        d_2 lockListPresenterProvider;
        d_2 consentManagerProvider;
        d_2 premiumUserProvider;
        d_2 consentStatusProvider;
        d_2 adsEnabledProvider;
        private final ManageProfileComponentImpl componentImpl = this;

        ManageProfileComponentImpl(ConsentModule consentModule, LockModule lockModule) {
            initialize(consentModule, lockModule);
        }

        /**
         * Order matters: each provider is built from fields assigned above it. For example,
         * sessionProvider needs preferenceStoreProvider and repositoryProvider, so moving a line
         * up passes a null field.
         */
        private void initialize(ConsentModule consentModule, LockModule lockModule) {
            contextProvider = b_2.b(ContextFactory.create(consentModule));
            preferencesProvider = b_2.b(PreferencesFactory.create(consentModule, contextProvider));
            preferenceStoreProvider = b_2.b(PreferenceStoreFactory.create(consentModule, preferencesProvider));
            databaseProvider = b_2.b(DatabaseFactory.create(consentModule, contextProvider));
            repositoryProvider = b_2.b(RepositoryFactory.create(consentModule, databaseProvider));
            sessionProvider = b_2.b(SessionFactory.create(consentModule, preferenceStoreProvider, repositoryProvider));
            lockedAppsStoreProvider = b_2.b(LockedAppsStoreFactory.create(lockModule, sessionProvider));
            // The presenter depends on the lock store, which depends on the session, so both must
            // be assigned first.
            lockListPresenterProvider = b_2.b(LockPresenterFactory.create(lockModule, lockedAppsStoreProvider, contextProvider));
            consentManagerProvider = b_2.b(ConsentManagerFactory.create(consentModule, contextProvider, sessionProvider));
            premiumUserProvider = b_2.b(PremiumUserFactory.create(consentModule, sessionProvider, consentManagerProvider));
            consentStatusProvider = b_2.b(ConsentStatusFactory.create(consentModule, consentManagerProvider));
            adsEnabledProvider = b_2.b(AdsEnabledFactory.create(consentModule, sessionProvider));
        }

        /**
         * Writes straight to the activity's package-private fields, so those fields must not
         * become private.
         */
        private ManageProfileActivity injectManageProfileActivity(ManageProfileActivity activity) {
            ManageProfileMembersInjector.injectProfileManager(activity, (LockListPresenter) lockListPresenterProvider.get());
            ManageProfileMembersInjector.injectSettings(activity, (ConsentManager) consentManagerProvider.get());
            // injectPremiumUser takes a boolean, so the Boolean is unboxed here and a null from
            // the provider would throw.
            ManageProfileMembersInjector.injectPremiumUser(activity, (Boolean) premiumUserProvider.get());
            ManageProfileMembersInjector.injectConsentStatus(activity, (ConsentStatus) consentStatusProvider.get());
            ManageProfileMembersInjector.injectAdsEnabled(activity, (Boolean) adsEnabledProvider.get());
            return activity;
        }

        @Override
        public void attachActivity(ManageProfileActivity activity) {
            injectManageProfileActivity(activity);
        }

    }

}
