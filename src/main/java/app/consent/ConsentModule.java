package app.consent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import com.google.ads.consent.ConsentStatus;

import database.DatabaseHelper;
import database.EntityDatabase;
import nl.qbusict.cupboard.CupboardFactory;
import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;
import app.lock.feature.ReviewPrompter;
import app.lock.LockSettingsRepository;
import preferences.PreferenceStore;

/**
 * Builds the lock settings, storage, consent and ad objects; every method creates a new object on
 * each call and caches nothing.
 */
public class ConsentModule {
    private final Context appContext;

    /**
     * Keeps the application context, so the held context is not tied to any single activity.
     */
    public ConsentModule(Application application) {
        this.appContext = application.getApplicationContext();
    }

    /**
     * Provides the lock settings repository.
     */
    public LockSettingsRepository createSession(PreferenceStore prefs,
                                                EntityDatabase repo) {
        return new LockSettingsRepository(prefs, repo);
    }

    /**
     * Provides the wrapper for the given database.
     */
    public EntityDatabase createRepository(SQLiteDatabase db) {
        return new EntityDatabase(CupboardFactory.cupboard().withDatabase(db));
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * True only when the app is not premium and the InMobi interstitial flag is on; for premium
     * users the flag is never read.
     */
    public boolean canShowAds(LockSettingsRepository session) {
        return !session.isPremiumVersion() && session.isInmobiInterstitialAdsEnabled();
    }

    /**
     * Provides writable SQLite database.
     */
    public SQLiteDatabase createDatabase(Context ctx) {
        return new DatabaseHelper(ctx).getWritableDatabase();
    }

    /**
     * Wraps shared preferences in a PreferenceStore.
     */
    public PreferenceStore createPreferenceStore(SharedPreferences prefs) {
        return new PreferenceStore(prefs);
    }

    /**
     * Provides default SharedPreferences instance.
     */
    public SharedPreferences providePreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public DeviceInfo createConsentManager(Context ctx) {
        return new DeviceInfo(ctx);
    }

    /**
     * Determines whether full-screen ads may be shown: they are enabled, the app is not
     * premium, and consent is either not required or has been given.
     */
    public boolean isConsentValid(LockSettingsRepository session, ConsentManager consent) {

        // Default to UNKNOWN when status is missing
        String _status = consent.getPrivacyLabel();
        // A missing label counts as "0", so it maps to UNKNOWN below.
        if (_status == null) _status = "0";

        // Convert string status into enum
        ConsentStatus status;
        // Only "1" and "2" give a granted status; any other label falls back to UNKNOWN.
        switch (_status) {
            case "0":
                status = ConsentStatus.UNKNOWN;
                break;
            case "1":
                status = ConsentStatus.NON_PERSONALIZED;
                break;
            case "2":
                status = ConsentStatus.PERSONALIZED;
                break;
            default:
                status = ConsentStatus.UNKNOWN;
                break;
        }

        // Example: ads on, not premium, consent required: label "0" gives false, "1" or "2"
        // gives true. When isConsentRequired is false, the label is not consulted.
        return session.isFullScreenAdEnabled()
                && !session.isPremiumVersion()
                && (!consent.isConsentRequired()
                || status.equals(ConsentStatus.PERSONALIZED)
                || status.equals(ConsentStatus.NON_PERSONALIZED));
    }

    /**
     * Provides consent status based on stored preference.
     */
    public ConsentStatus parseConsentStatus(ConsentManager consent) {
        String _status = consent.getPrivacyLabel();
        if (_status == null) _status = "0";

        // Same label mapping as isConsentValid; change both switches together.
        switch (_status) {
            case "1":
                return ConsentStatus.NON_PERSONALIZED;
            case "2":
                return ConsentStatus.PERSONALIZED;
            case "0":
            default:
                return ConsentStatus.UNKNOWN;
        }
    }

    /**
     * Provides the consent manager.
     */
    public ConsentManager createConsentInfo(Context ctx,
                                            LockSettingsRepository consent) {
        return new ConsentManager(ctx, consent);
    }

    /**
     * Provides the review prompter.
     */
    public ReviewPrompter createConsentStore(PreferenceStore prefs) {
        return new ReviewPrompter(prefs);
    }

    /**
     * Uses the given context as is, without calling getApplicationContext.
     */
    public ConsentModule(Context appContext) {
        this.appContext = appContext;
    }
}
