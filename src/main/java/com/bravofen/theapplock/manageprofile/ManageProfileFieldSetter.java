/*
 * Static setters that write values straight into a ManageProfileActivity's fields: its presenter,
 * a ConsentManager, a consent status and four boolean flags. They let an injector fill the
 * activity after it exists, since Android creates activities itself and they cannot take
 * constructor arguments. Each call overwrites the field, so the last call wins.
 */
package com.bravofen.theapplock.manageprofile;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.util.ConsentManager;

public final class ManageProfileFieldSetter {
    public static void setPresenter(ManageProfileActivity instance, ManageProfilePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setProfileHelper(ManageProfileActivity activity, ConsentManager helper) {
        activity.profileHelper = helper;
    }

    public static void setProfileFlagOne(ManageProfileActivity activity, boolean flag) {
        activity.profileFlagOne = flag;
    }

    public static void setConsentStatus(ManageProfileActivity activity, ConsentStatus status) {
        activity.consentStatus = status;
    }

    public static void setShowInterstitialFlag(ManageProfileActivity activity, boolean flag) {
        activity.showInterstitialFlag = flag;
    }

    public static void setProfileFlagTwo(ManageProfileActivity activity, boolean flag) {
        activity.profileFlagTwo = flag;
    }

    public static void setShowFacebookAdFlag(ManageProfileActivity activity, boolean flag) {
        activity.showFacebookAdFlag = flag;
    }
}
