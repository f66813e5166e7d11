package com.bravofen.theapplock.lockactivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.theapplock.util.ConsentManager;

/**
 * Static setters that write dependencies straight into LockActivity fields. Each value must be set
 * before the activity reads the field, and nothing here checks for null.
 */
public final class LockActivityInjector2 {

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity LockActivity
     * @param context  Context
     */
    public static void setContext(LockActivity activity, Context context) {
        activity.context = context;
    }

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity    LockActivity
     * @param preferences SharedPreferences
     */
    public static void setPreferences(LockActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
    }

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity      LockActivity
     * @param lockActivityPresenter LockActivityPresenter
     */
    public static void setPresenter(LockActivity activity, LockActivityPresenter lockActivityPresenter) {
        // The presenter goes into the field named lockSettings.
        activity.lockSettings = lockActivityPresenter;
    }

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity    LockActivity
     * @param appStateManager ConsentManager
     */
    public static void setHelper(LockActivity activity, ConsentManager appStateManager) {
        // The ConsentManager is stored in appStateHelper.
        activity.appStateHelper = appStateManager;
    }

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity     LockActivity
     * @param isPatternVisible boolean
     */
    public static void setPatternVisible(LockActivity activity, boolean isPatternVisible) {
        activity.isPatternVisible = isPatternVisible;
    }

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity LockActivity
     * @param isAdLoaded    boolean
     */
    public static void setAdLoaded(LockActivity activity, boolean isAdLoaded) {
        // These three flags are copied as given. No ad state is derived or checked here.
        activity.isAdLoaded = isAdLoaded;
    }

    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity LockActivity
     * @param showFacebookAds   boolean
     */
    public static void setShowFacebookAds(LockActivity activity, boolean showFacebookAds) {
        activity.showFacebookAds = showFacebookAds;
    }


    /**
     * Injecting the dependencies to the LockActivity
     *
     * @param activity LockActivity
     * @param showInMobiAds  boolean
     */
    public static void setShowInMobiAds(LockActivity activity, boolean showInMobiAds) {
        activity.showInMobiAds = showInMobiAds;
    }

    public static void setFingerprintEnabled(LockActivity activity, boolean isFingerprintEnabled) {
        // Overwrites the activity flag directly, independent of the presenter's
        // isFingerprintEnabled.
        activity.isFingerprintEnabled = isFingerprintEnabled;
    }
}
