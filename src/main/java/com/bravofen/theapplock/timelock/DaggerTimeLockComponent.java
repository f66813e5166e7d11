/*
 * Builds and holds the object graph that fills a TimeLockActivity's injected fields. initialize
 * wires the providers in dependency order: the context feeds shared preferences and the SQLite
 * database, each of those feeds one intermediate object, and the two meet in sessionProvider,
 * which most later providers draw on. Each provider is wrapped in DoubleCheck, so its object is
 * created on the first get and reused for the component's lifetime. inject reads seven of the
 * providers and writes their values into the activity through TimeLockActivityInjector. Instances
 * come only from builder(), which requires an AppModule and supplies a default
 * TimeLockFactoryModule.
 */
package com.bravofen.theapplock.timelock;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideCanShowAdsFactory;
import com.bravofen.theapplock.app.ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.ProvideConsentRequiredFactory;
import com.bravofen.theapplock.app.ProvideConsentStatusFactory;
import com.bravofen.theapplock.app.ProvideContextFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideShowFacebookAdFactory;
import com.bravofen.theapplock.app.ProvideShowInMobiAdFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTimeLockComponent implements TimeLockComponent {
    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Built from the shared preferences by ProvidePreferenceStoreFactory, and one of the two
     * inputs to sessionProvider.
     */
    private Provider<e.e.a.a.a.c.a_2> dataProvider;

    private Provider<SQLiteDatabase> databaseProvider;

    /**
     * Built from the database by ProvideDatabaseHelperFactory, and the other input to
     * sessionProvider.
     */
    private Provider<k.a.a.e_2> eventProvider;

    /**
     * Combines dataProvider and eventProvider; storage, the consent manager and every ad flag are
     * built from it.
     */
    private Provider<e.e.a.a.a.a_2> sessionProvider;

    /**
     * Built by the time-lock module from sessionProvider.
     */
    private Provider<TimeLockStorage> timeLockStorageProvider;

    /**
     * Built from the context and session; it feeds the manager and the ad and consent flags, and
     * is also injected as the activity's preferences.
     */
    private Provider<ConsentManager> preferencesProvider;

    /**
     * Combines the time-lock storage with the consent manager.
     */
    private Provider<TimeLockManager> timeLockManagerProvider;

    /**
     * Built from both the session and the consent manager, unlike the other flags below.
     */
    private Provider<Boolean> adsEnabledProvider;

    private Provider<com.google.ads.consent.ConsentStatus> consentStatusProvider;

    private Provider<Boolean> inMobiAdProvider;

    private Provider<Boolean> consentRequiredProvider;

    private Provider<Boolean> facebookAdProvider;

    /**
     * Private, so build() is the only way to create the component.
     */
    private DaggerTimeLockComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each factory reads the provider fields at the moment it is created, so every field must
        // be assigned before a later line passes it in, or that factory would receive null.
        this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));
        this.sharedPreferencesProvider =
                DoubleCheck.provider(
                        ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));
        this.dataProvider =
                DoubleCheck.provider(
                        ProvidePreferenceStoreFactory.create(builder.appModule, sharedPreferencesProvider));
        this.databaseProvider =
                DoubleCheck.provider(
                        ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));
        this.eventProvider =
                DoubleCheck.provider(
                        ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));
        this.sessionProvider =
                DoubleCheck.provider(ProvideStorageFactory.create(builder.appModule, dataProvider, eventProvider));
        this.timeLockStorageProvider =
                DoubleCheck.provider(TimeLockModelFactory.create(builder.timeLockModule, sessionProvider));
        this.preferencesProvider =
                DoubleCheck.provider(
                        ProvideConsentManagerFactory.create(builder.appModule, contextProvider, sessionProvider));
        this.timeLockManagerProvider =
                DoubleCheck.provider(
                        TimeLockPresenterFactory.create(
                                builder.timeLockModule, timeLockStorageProvider, preferencesProvider));
        this.adsEnabledProvider =
                DoubleCheck.provider(ProvideCanShowAdsFactory.create(builder.appModule, sessionProvider, preferencesProvider));
        this.consentStatusProvider =
                DoubleCheck.provider(ProvideConsentStatusFactory.create(builder.appModule, preferencesProvider));
        this.inMobiAdProvider =
                DoubleCheck.provider(ProvideShowInMobiAdFactory.create(builder.appModule, sessionProvider));
        this.consentRequiredProvider =
                DoubleCheck.provider(ProvideConsentRequiredFactory.create(builder.appModule, sessionProvider));
        this.facebookAdProvider =
                DoubleCheck.provider(ProvideShowFacebookAdFactory.create(builder.appModule, sessionProvider));
    }

    private TimeLockActivity injectTimeLockActivity(TimeLockActivity instance) {
        // The providers are memoized, so every activity injected by this component gets the same
        // instances; each Boolean is unboxed into a boolean setter parameter, so a null from any
        // flag provider would throw NullPointerException.
        TimeLockActivityInjector.setTimeLockManager(instance, timeLockManagerProvider.get());
        TimeLockActivityInjector.setPreferences(instance, preferencesProvider.get());
        TimeLockActivityInjector.setAdsEnabled(instance, adsEnabledProvider.get());
        TimeLockActivityInjector.setConsentStatus(instance, consentStatusProvider.get());
        TimeLockActivityInjector.setInMobiAdEnabled(instance, inMobiAdProvider.get());
        TimeLockActivityInjector.setConsentRequired(instance, consentRequiredProvider.get());
        TimeLockActivityInjector.setFacebookAdEnabled(instance, facebookAdProvider.get());
        return instance;
    }

    @Override
    public void inject(TimeLockActivity activity) {
        injectTimeLockActivity(activity);
    }

    public static final class Builder {
        private AppModule appModule;

        private TimeLockFactoryModule timeLockModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here with NullPointerException rather than at build time.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder timeLockModule(TimeLockFactoryModule timeLockModule) {
            this.timeLockModule = Preconditions.checkNotNull(timeLockModule);
            return this;
        }

        public TimeLockComponent build() {
            // AppModule has no default, so build fails with IllegalStateException naming the
            // module's class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The time-lock module is optional and is created with its no-argument constructor
            // when absent.
            if (timeLockModule == null) {
                this.timeLockModule = new TimeLockFactoryModule();
            }
            return new DaggerTimeLockComponent(this);
        }
    }
}
