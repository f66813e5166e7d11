/*
 * Static helpers that write values straight into fields of FullScreenVaultVideoActivity: a consent
 * status, the presenter, a consent manager and four boolean flags. Each setter is one assignment
 * with no checks, so a null argument is stored as is and a later call overwrites the earlier
 * value. These writes compile only while the target fields stay visible to this package.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.util.ConsentManager;

public final class ActivityFieldSetter {
	public static void setConsentStatus(FullScreenVaultVideoActivity instance, ConsentStatus consentStatus) {
		instance.consentStatus = consentStatus;
	}

	public static void setPresenter(FullScreenVaultVideoActivity instance, FullScreenVaultVideoPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void setAppUtils(FullScreenVaultVideoActivity instance, ConsentManager appUtils) {
		instance.appUtils = appUtils;
	}

	public static void setVaultUnlocked(FullScreenVaultVideoActivity instance, boolean vaultUnlocked) {
		instance.vaultUnlocked = vaultUnlocked;
	}

	public static void setAdsEnabled(FullScreenVaultVideoActivity instance, boolean adsEnabled) {
		instance.adsEnabled = adsEnabled;
	}

	public static void setFacebookAdEnabled(FullScreenVaultVideoActivity instance, boolean facebookAdEnabled) {
		instance.facebookAdEnabled = facebookAdEnabled;
	}

	public static void setInMobiAdEnabled(FullScreenVaultVideoActivity instance, boolean inMobiAdEnabled) {
		instance.inMobiAdEnabled = inMobiAdEnabled;
	}
}
