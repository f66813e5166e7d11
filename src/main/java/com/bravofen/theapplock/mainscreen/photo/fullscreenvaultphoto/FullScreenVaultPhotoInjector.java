/*
 * Static setters that write injected values straight into FullScreenVaultPhotoActivity's
 * package-private fields. DaggerFullScreenVaultPhotoComponent calls them during inject(). They
 * must stay in the activity's package for that field access to compile.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import dagger.MembersInjector;

import vault.photos.VaultPhotoPresenter;

import app.lock.feature.ConsentManager;

import com.google.ads.consent.ConsentStatus;

public abstract class FullScreenVaultPhotoInjector implements MembersInjector {

    public static void setConsentStatus(FullScreenVaultPhotoActivity activity,
                                        ConsentStatus consentStatus) {
        activity.consentStatus = consentStatus;
    }

    public static void setPreferences(FullScreenVaultPhotoActivity activity,
                                      ConsentManager consentManager) {
        activity.preferences = consentManager;
    }

    public static void setPresenter(FullScreenVaultPhotoActivity activity,
                                    VaultPhotoPresenter vaultPhotoPresenter) {
        activity.presenter = vaultPhotoPresenter;
    }

    /**
     * The parameter is a primitive boolean, so the component's Boolean is unboxed at the call, and
     * a null there would throw.
     */
    public static void setAdEligible(FullScreenVaultPhotoActivity activity,
                                     boolean adEligible) {
        activity.isEligible = adEligible;
    }

    public static void setAdEnabled(FullScreenVaultPhotoActivity activity,
                                    boolean adEnabled) {
        activity.isAdEnabled = adEnabled;
    }

}
