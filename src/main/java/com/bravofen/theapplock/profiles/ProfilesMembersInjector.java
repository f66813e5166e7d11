/*
 * Static setters that ProfilesComponent uses to assign ProfilesActivity's package-private fields,
 * one value per method; they must share the activity's package to reach them.
 */
package com.bravofen.theapplock.profiles;

import app.lock.feature.ConsentManager;

import profiles.ProfilesPresenter;

import com.google.ads.consent.ConsentStatus;

public abstract class ProfilesMembersInjector implements dagger.MembersInjector {
    public static void injectPresenter(ProfilesActivity instance, ProfilesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSettings(ProfilesActivity instance, ConsentManager settings) {
        instance.settings = settings;
    }

    /**
     * Takes a primitive boolean, so a Boolean from the component is unboxed at the call.
     */
    public static void injectPremiumUser(ProfilesActivity instance, boolean premiumUser) {
        instance.premiumUser = premiumUser;
    }

    public static void injectAdsEnabled(ProfilesActivity instance, boolean adsEnabled) {
        instance.adsEnabled = adsEnabled;
    }

    public static void injectConsentStatus(ProfilesActivity instance, ConsentStatus status) {
        // On this activity the field is named status, not consentStatus as in
        // ManageProfileActivity.
        instance.status = status;
    }
}
