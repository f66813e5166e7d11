/*
 * Static setters that ManageProfileComponent uses to assign the activity's package-private fields,
 * one value per method; they must stay in the activity's package to reach those fields.
 */
package com.bravofen.theapplock.manageprofile;

import app.lock.feature.ConsentManager;
import app.lock.list.LockListPresenter;

import com.google.ads.consent.ConsentStatus;

public abstract class ManageProfileMembersInjector implements dagger.MembersInjector {

    public static void injectConsentStatus(ManageProfileActivity instance, ConsentStatus status) {
        instance.consentStatus = status;
    }

    public static void injectSettings(ManageProfileActivity instance, ConsentManager settings) {
        instance.settings = settings;
    }

    public static void injectProfileManager(ManageProfileActivity instance, LockListPresenter profileManager) {
        instance.profileManager = profileManager;
    }

    /**
     * Takes a primitive boolean, so a Boolean passed by the component is unboxed at the call.
     */
    public static void injectPremiumUser(ManageProfileActivity instance, boolean premiumUser) {
        instance.premiumUser = premiumUser;
    }

    public static void injectAdsEnabled(ManageProfileActivity instance, boolean adsEnabled) {
        instance.adsEnabled = adsEnabled;
    }
}
