/*
 * Builds the dependency graph for the about screen and injects it into an AboutActivity. The
 * builder needs an AppModule and can take an optional AboutModule. initialize wraps every factory
 * in DoubleCheck, so each provider creates its value on the first get and returns that same value
 * on every later call for the life of this component. inject asks six providers for values and
 * passes them to the activity's setters. Those calls pull the whole chain, from the context
 * through storage and consent to the ad flags.
 */
package com.bravofen.theapplock.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.app.AppModule;
import com.bravofen.theapplock.app.ProvideCanShowAdsFactory;
import com.bravofen.theapplock.app.ProvideConsentGivenFactory;
import com.bravofen.theapplock.app.ProvideConsentManagerFactory;
import com.bravofen.theapplock.app.ProvideConsentStatusFactory;
import com.bravofen.theapplock.app.ProvideContextFactory;
import com.bravofen.theapplock.app.ProvideDatabaseHelperFactory;
import com.bravofen.theapplock.app.ProvideInterstitialAllowedFactory;
import com.bravofen.theapplock.app.ProvidePreferenceStoreFactory;
import com.bravofen.theapplock.app.ProvideSharedPreferencesFactory;
import com.bravofen.theapplock.app.ProvideSqliteDatabaseFactory;
import com.bravofen.theapplock.app.ProvideStorageFactory;
import com.bravofen.theapplock.util.ConsentManager;
import com.bravofen.theapplock.util.DeviceInfoHelper;

import app.lock.settings.LockSettings;
import app.lock.settings.data.store.prefs.StorageHelper;
import data.db.model.ModelDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
    private Provider<DeviceInfoHelper> emailHelperProvider;

    /**
     * Supplies the LockSettings, built from the StorageHelper and the ModelDatabase; the consent
     * manager and three of the Boolean flags depend on it.
     */
    private Provider<LockSettings> networkProvider;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<StorageHelper> analyticsProvider;

    private Provider<SQLiteDatabase> databaseProvider;

    private Provider<ModelDatabase> dataStoreProvider;

    private Provider<ConsentManager> appSettingsProvider;

    /**
     * The Boolean flags are cached like every other value. A flag read once stays fixed for this
     * component, even if the stored settings change later.
     */
    private Provider<Boolean> adsEnabledProvider;

    private Provider<ConsentStatus> consentStatusProvider;

    private Provider<Boolean> interstitialAllowedProvider;

    private Provider<Boolean> consentGivenProvider;

    private DaggerAboutComponent(AboutComponentBuilder builder) {
        initialize(builder);
    }

    public static AboutComponentBuilder builder() {
        return new AboutComponentBuilder();
    }

    private void initialize(final AboutComponentBuilder builder) {
        // Order matters here. Each factory keeps the provider fields it is given, so every
        // dependency must be assigned before the line that uses it; otherwise the factory would
        // hold null and fail on get. Context comes first because most of the others need it.
        contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));

        emailHelperProvider = DoubleCheck.provider(EmailHelperFactory.create(builder.aboutModule, contextProvider));

        sharedPreferencesProvider= DoubleCheck.provider(ProvideSharedPreferencesFactory.create(builder.appModule, contextProvider));
        analyticsProvider= DoubleCheck.provider(ProvidePreferenceStoreFactory.create(builder.appModule, sharedPreferencesProvider));

        databaseProvider = DoubleCheck.provider(ProvideSqliteDatabaseFactory.create(builder.appModule, contextProvider));
        dataStoreProvider = DoubleCheck.provider(ProvideDatabaseHelperFactory.create(builder.appModule, databaseProvider));

        // Example of the chain: the first get on networkProvider first gets the StorageHelper,
        // which comes from SharedPreferences and the context. It also gets the ModelDatabase,
        // which comes from the SQLiteDatabase, and each of these is created once.
        networkProvider = DoubleCheck.provider(ProvideStorageFactory.create(builder.appModule, analyticsProvider, dataStoreProvider));

        appSettingsProvider = DoubleCheck.provider(ProvideConsentManagerFactory.create(builder.appModule, contextProvider, networkProvider));

        adsEnabledProvider = DoubleCheck.provider(ProvideCanShowAdsFactory.create(builder.appModule, networkProvider, appSettingsProvider));
        consentStatusProvider = DoubleCheck.provider(ProvideConsentStatusFactory.create(builder.appModule, appSettingsProvider));
        interstitialAllowedProvider = DoubleCheck.provider(ProvideInterstitialAllowedFactory.create(builder.appModule, networkProvider));
        consentGivenProvider = DoubleCheck.provider(ProvideConsentGivenFactory.create(builder.appModule, networkProvider));
    }

    /**
     * The first get on each provider creates its value. Any later activity injected by this same
     * component receives the same instances.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
        AboutActivityMembersInjector.setEmailHelper(instance, emailHelperProvider.get());
        AboutActivityMembersInjector.setAppSettings(instance, appSettingsProvider.get());
        AboutActivityMembersInjector.setAdsEnabled(instance, adsEnabledProvider.get());
        AboutActivityMembersInjector.setConsentStatus(instance, consentStatusProvider.get());
        AboutActivityMembersInjector.setInterstitialAllowed(instance, interstitialAllowedProvider.get());
        AboutActivityMembersInjector.setConsentGiven(instance, consentGivenProvider.get());
        return instance;
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    public static final class AboutComponentBuilder {
        private AppModule appModule;

        private AboutModule aboutModule;

        private AboutComponentBuilder() {
        }

        public AboutComponentBuilder appModule(AppModule appModule) {
            // A null argument throws at once instead of failing later in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AboutComponentBuilder aboutModule(AboutModule aboutModule) {
            this.aboutModule = Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public AboutComponent build() {
            // Only AppModule must be set, because the context and everything built from it come
            // from AppModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (aboutModule == null) {
                // AboutModule has no fields, so a new default one is used when none is given.
                this.aboutModule = new AboutModule();
            }
            return new DaggerAboutComponent(this);
        }
    }
}
