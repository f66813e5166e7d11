/*
 * Wires up what ManageProfileActivity needs. The builder collects a required ConsentModule and an
 * optional LockModule, build creates the component implementation, and attachActivity writes five
 * values into the activity's fields. initialize chains providers from the context through
 * preferences, database, repository and session, up to the lock list presenter and the consent
 * values. Each provider is wrapped in DoubleCheck, so a value is created at most once per
 * component, and the activity builds a new component on each onCreate.
 */
package com.bravofen.theapplock.manageprofile;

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
import app.lock.list.LockListPresenter;
import app.lock.list.LockModule;
import app.lock.list.LockPresenterFactory;
import app.lock.list.LockedAppsStoreFactory;
import app.lock.list.ManageProfileCallback;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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

        public Builder appModule(ConsentModule appModule) {
            // checkNotNull throws NullPointerException on a null module, so the error appears at
            // this builder call rather than later.
            consentModule = (ConsentModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Returns the ManageProfileCallback interface, so callers see only attachActivity.
         */
        public ManageProfileCallback build() {
            // Throws IllegalStateException if appModule was never called; a missing LockModule
            // instead falls back to a new default instance.
            Preconditions.checkBuilderRequirement(consentModule, ConsentModule.class);
            if (lockModule == null) {
                lockModule = new LockModule();
            }
            return new ManageProfileComponentImpl(consentModule, lockModule);
        }

        public Builder manageProfileModule(LockModule manageProfileModule) {
            lockModule = (LockModule) Preconditions.checkNotNull(manageProfileModule);
            return this;
        }

        /**
         * Private, so instances can only be obtained through builder().
         */
        private Builder() {}

    }

    private static final class ManageProfileComponentImpl implements ManageProfileCallback {

        /**
         * Raw Provider fields: get returns Object, and injectManageProfileActivity casts each
         * result to the type it needs.
         */
        Provider contextProvider;
        Provider preferencesProvider;
        Provider preferenceStoreProvider;
        Provider databaseProvider;
        Provider repositoryProvider;
        Provider sessionProvider;
        Provider lockedAppsStoreProvider;
        Provider lockListPresenterProvider;
        Provider consentManagerProvider;
        Provider premiumUserProvider;
        Provider consentStatusProvider;
        Provider adsEnabledProvider;
        private final ManageProfileComponentImpl componentImpl = this;

        ManageProfileComponentImpl(ConsentModule consentModule, LockModule lockModule) {
            initialize(consentModule, lockModule);
        }

        private void initialize(ConsentModule consentModule, LockModule lockModule) {
            // Order matters, because each factory receives providers assigned on earlier lines;
            // moving a line above its inputs would pass a null provider. Example: sessionProvider
            // needs preferenceStoreProvider, which needs preferencesProvider, which needs
            // contextProvider.
            contextProvider = DoubleCheck.provider(ContextFactory.create(consentModule));
            preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(consentModule, contextProvider));
            preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(consentModule, preferencesProvider));
            databaseProvider = DoubleCheck.provider(DatabaseFactory.create(consentModule, contextProvider));
            repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(consentModule, databaseProvider));
            sessionProvider = DoubleCheck.provider(SessionFactory.create(consentModule, preferenceStoreProvider, repositoryProvider));
            lockedAppsStoreProvider = DoubleCheck.provider(LockedAppsStoreFactory.create(lockModule, sessionProvider));
            // The presenter is built from the locked-apps store and the context; both are
            // DoubleCheck-wrapped, so every get call returns the same instance of each.
            lockListPresenterProvider = DoubleCheck.provider(LockPresenterFactory.create(lockModule, lockedAppsStoreProvider, contextProvider));
            consentManagerProvider = DoubleCheck.provider(ConsentInfoFactory.create(consentModule, contextProvider, sessionProvider));
            // The premium flag is derived from the session and the consent manager.
            premiumUserProvider = DoubleCheck.provider(ShouldRequestConsentFactory.create(consentModule, sessionProvider, consentManagerProvider));
            consentStatusProvider = DoubleCheck.provider(ConsentStatusFactory.create(consentModule, consentManagerProvider));
            adsEnabledProvider = DoubleCheck.provider(CanShowAdsFactory.create(consentModule, sessionProvider));
        }

        private ManageProfileActivity injectManageProfileActivity(ManageProfileActivity activity) {
            ManageProfileMembersInjector.injectProfileManager(activity, (LockListPresenter) lockListPresenterProvider.get());
            ManageProfileMembersInjector.injectSettings(activity, (ConsentManager) consentManagerProvider.get());
            // The Boolean results are unboxed into boolean parameters, so a provider that returned
            // null would throw NullPointerException here.
            ManageProfileMembersInjector.injectPremiumUser(activity, (Boolean) premiumUserProvider.get());
            ManageProfileMembersInjector.injectConsentStatus(activity, (ConsentStatus) consentStatusProvider.get());
            ManageProfileMembersInjector.injectAdsEnabled(activity, (Boolean) adsEnabledProvider.get());
            return activity;
        }

        @Override
        public void attachActivity(ManageProfileActivity activity) {
            // Called from the activity's onCreate before any injected field is read.
            injectManageProfileActivity(activity);
        }

    }

}
