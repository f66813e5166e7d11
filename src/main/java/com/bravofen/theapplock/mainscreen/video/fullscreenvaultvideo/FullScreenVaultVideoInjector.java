/*
 * Static setters that assign injected values to FullScreenVaultVideoActivity's package-private
 * fields. DaggerFullScreenVaultVideoComponent calls them during inject(). They rely on sharing the
 * activity's package for that field access.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import dagger.MembersInjector;

import app.player.VideoPlaylistController;

import app.lock.feature.ConsentManager;

import com.google.ads.consent.ConsentStatus;

public abstract class FullScreenVaultVideoInjector implements MembersInjector {

    public static void setConsentStatus(FullScreenVaultVideoActivity activity,
                                        ConsentStatus consentStatus) {
        activity.consentStatus = consentStatus;
    }

    public static void setPreferences(FullScreenVaultVideoActivity activity,
                                      ConsentManager consentManager) {
        activity.preferences = consentManager;
    }

    /**
     * The VideoPlaylistController is stored in the activity field named presenter.
     */
    public static void setPresenter(FullScreenVaultVideoActivity activity,
                                    VideoPlaylistController videoPlaylistController) {
        activity.presenter = videoPlaylistController;
    }

    /**
     * The parameter is a primitive boolean, so the component's Boolean is unboxed at the call, and
     * a null there would throw.
     */
    public static void setAdEligible(FullScreenVaultVideoActivity activity,
                                     boolean adEligible) {
        activity.isEligible = adEligible;
    }

    public static void setAdEnabled(FullScreenVaultVideoActivity activity,
                                    boolean adEnabled) {
        activity.isAdEnabled = adEnabled;
    }
}
