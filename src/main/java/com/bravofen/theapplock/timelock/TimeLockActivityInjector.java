/*
 * Static setters, one for each injected TimeLockActivity field, that write a value straight into
 * that field; DaggerTimeLockComponent calls them during inject. The flags arrive as primitive
 * booleans, so callers must unbox them first.
 */
package com.bravofen.theapplock.timelock;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.util.ConsentManager;

public final class TimeLockActivityInjector {
    public static void setConsentStatus(TimeLockActivity target, ConsentStatus value) {
        target.consentStatus = value;
    }

    public static void setPreferences(TimeLockActivity target, ConsentManager value) {
        target.preferences = value;
    }

    public static void setConsentRequired(TimeLockActivity target, boolean value) {
        target.consentRequired = value;
    }

    public static void setTimeLockManager(TimeLockActivity target, TimeLockManager value) {
        target.timeLockManager = value;
    }

    public static void setAdsEnabled(TimeLockActivity target, boolean value) {
        target.adsEnabled = value;
    }

    /**
     * The Facebook flag is stored in the activity's showFacebookAd field.
     */
    public static void setFacebookAdEnabled(TimeLockActivity target, boolean value) {
        target.showFacebookAd = value;
    }

    /**
     * The InMobi flag is stored in the activity's showInMobiAd field.
     */
    public static void setInMobiAdEnabled(TimeLockActivity target, boolean value) {
        target.showInMobiAd = value;
    }
}
