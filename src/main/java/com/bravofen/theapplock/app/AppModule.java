/*
 * Builds the app's shared objects and ad flags from one stored Context, and each method takes its
 * inputs as parameters. Preferences and the database both start from a Context. The default
 * SharedPreferences feed StorageHelper, and a writable SQLiteDatabase feeds e_2. StorageHelper and
 * e_2 together make the LockSettings that the consent, presenter and flag methods read. The
 * Provide*Factory classes in this package call these methods and hand each output to the next.
 */
package com.bravofen.theapplock.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.mainscreen.MainActivityCallback;
import com.bravofen.theapplock.util.ConsentManager;

import app.lock.settings.LockSettings;
import app.lock.settings.database.DatabaseHelper;
import app.lock.settings.preferences.StorageHelper;
import k.a.a.d_2;
import k.a.a.e_2;

public class AppModule {

    /**
     * Set only by a constructor; getContext hands it out unchanged.
     */
    private Context context;

    public AppModule(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * Stores the given context as is, so an Activity passed here stays referenced for as long as
     * this module does.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SQLiteDatabase createWritableDatabase(Context context) {
        return new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Any code other than "0", "1" or "2", e.g. "5", yields UNKNOWN, the same as "0". A null code
     * throws NullPointerException from the String switch.
     */
    public ConsentStatus createConsentStatus(ConsentManager consentManager) {
        switch (consentManager.getAdsUserId()) {
            case "0":
                return ConsentStatus.UNKNOWN;

            case "1":
                return ConsentStatus.NON_PERSONALIZED;

            case "2":
                return ConsentStatus.PERSONALIZED;

            default:
                return ConsentStatus.UNKNOWN;
        }
    }

    public ConsentManager createConsentManager(Context context, LockSettings preferenceStore) {
        return new ConsentManager(context, preferenceStore);
    }

    public LockSettings createStorage(StorageHelper storageHelper, e_2 modelDatabase) {
        return new LockSettings(storageHelper, modelDatabase);
    }

    public StorageHelper createPreferenceStore(SharedPreferences preferences) {
        return new StorageHelper(preferences);
    }

    public e_2 createDatabaseHelper(SQLiteDatabase database) {
        return d_2.a().a(database);
    }

    /**
     * Returns the LockSettings flag unchanged, as do the other is...Enabled methods below.
     */
    public boolean isAdmobBannerAdsEnabled(LockSettings preferenceStore) {
        return preferenceStore.isAdmobBannerAdsEnabled();
    }

    /**
     * True only when full-screen ads are on, premium is off, and either
     * consentManager.shouldShowAds() is false or the code maps to PERSONALIZED or
     * NON_PERSONALIZED. Example: code "0" with ads on and premium off gives true only if
     * shouldShowAds() is false.
     */
    public boolean canShowAds(LockSettings preferenceStore, ConsentManager consentManager) {
        String adsUserId = consentManager.getAdsUserId();
        ConsentStatus finalConsentStatus;
        // Uses the same code-to-status mapping as createConsentStatus, so the two mappings have to
        // be kept in step.
        switch (adsUserId) {
            case "0":
                finalConsentStatus = ConsentStatus.UNKNOWN;
                break;
            case "1":
                finalConsentStatus = ConsentStatus.NON_PERSONALIZED;
                break;
            case "2":
                finalConsentStatus = ConsentStatus.PERSONALIZED;
                break;
            default:
                finalConsentStatus = ConsentStatus.UNKNOWN;
                break;
        }

        boolean shouldShowAds = preferenceStore.isFullScreenAdEnabled() &&
                !preferenceStore.isPremiumVersion() &&
                (!consentManager.shouldShowAds() || finalConsentStatus.equals(ConsentStatus.PERSONALIZED) || finalConsentStatus.equals(ConsentStatus.NON_PERSONALIZED));
        return shouldShowAds;
    }

    public SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isAdmobInterstitialAdsEnabled(LockSettings preferenceStore) {
        return preferenceStore.isAdmobInterstitialAdsEnabled();
    }
    public boolean isFacebookBannerAdsEnabled(LockSettings preferenceStore) {
        return preferenceStore.isFacebookBannerAdsEnabled();
    }
    public boolean isFacebookInterstitialAdsEnabled(LockSettings preferenceStore) {
        return preferenceStore.isFacebookInterstitialAdsEnabled();
    }
    public boolean isInmobiBannerAdsEnabled(LockSettings preferenceStore) {
        return preferenceStore.isInmobiBannerAdsEnabled();
    }
    public boolean isInmobiInterstitialAdsEnabled(LockSettings preferenceStore) {
        return preferenceStore.isInmobiInterstitialAdsEnabled();
    }

    public MainActivityCallback createMainScreenPresenter(LockSettings preferenceStore) {
        return new MainActivityCallback(preferenceStore);
    }
}
