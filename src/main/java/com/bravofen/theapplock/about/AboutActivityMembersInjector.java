/*
 * Static setters that write each injected value straight into AboutActivity's package-private
 * fields. AboutComponents calls all five from injectAboutActivity, and AboutActivity reads those
 * fields in onCreate, so every setter must run before that read.
 */
package com.bravofen.theapplock.about;

import app.lock.feature.ConsentManager;
import app.lock.feature.DeviceInfo;

import com.google.ads.consent.ConsentStatus;

public abstract class AboutActivityMembersInjector implements dagger.MembersInjector<AboutActivity> {
    public static void setConsentStatus(AboutActivity aboutActivity, ConsentStatus consentStatus) {
        aboutActivity.consentStatus = consentStatus;
    }

    public static void setPreferences(AboutActivity aboutActivity, ConsentManager consentManager) {
        aboutActivity.preferences = consentManager;
    }

    public static void setHasConsent(AboutActivity aboutActivity, boolean hasConsent) {
        aboutActivity.hasConsent = hasConsent;
    }

    public static void setAdsAllowed(AboutActivity aboutActivity, boolean adsAllowed) {
        aboutActivity.adsAllowed = adsAllowed;
    }

    public static void setEmailHelper(AboutActivity aboutActivity, DeviceInfo deviceInfo) {
        aboutActivity.emailHelper = deviceInfo;
    }
}
