/*
 * Static setters that put dependencies and ad-consent flags straight into fields of a
 * ProfilesActivity, one field per method. They do no checks and return nothing, so the activity
 * gets a value only when a caller invokes the matching setter.
 */
package com.bravofen.theapplock.profiles;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.util.ConsentManager;

public final class ProfilesActivityInjector2 {

    public static void setConsentStatus(ProfilesActivity instance, ConsentStatus consentStatus) {
        instance.consentStatus = consentStatus;
    }

    public static void setPreferences(ProfilesActivity instance, ConsentManager preferences) {
        // The field name differs from the parameter: the ConsentManager goes into
        // preferenceHelper.
        instance.preferenceHelper = preferences;
    }

    public static void setUserInEea(ProfilesActivity instance, boolean userInEea) {
        instance.userInEea = userInEea;
    }

    public static void setPresenter(ProfilesActivity instance, ProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAdsEnabled(ProfilesActivity instance, boolean adsEnabled) {
        instance.adsEnabled = adsEnabled;
    }

    public static void setAdFree(ProfilesActivity instance, boolean adFree) {
        instance.adFree = adFree;
    }

    public static void setPersonalizedAdsEnabled(ProfilesActivity instance, boolean personalizedAdsEnabled) {
        instance.personalizedAdsEnabled = personalizedAdsEnabled;
    }
}
