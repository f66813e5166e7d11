/*
 * Static setters that assign WiFiLockActivity's consent, premium-settings, presenter and flag
 * fields from outside the activity, as a member injector would; each writes one field and does no
 * checks.
 */
package com.bravofen.theapplock.wifilock;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.util.ConsentManager;

public final class WiFiLockActivityFields {
  /**
   * Needs a non-null instance, since the assignment throws NullPointerException otherwise.
   */
  public static void setConsentStatus(WiFiLockActivity instance, ConsentStatus consentStatus) {
    instance.consentStatus = consentStatus;
  }

  public static void setAppSettings(WiFiLockActivity instance, ConsentManager appSettings) {
    instance.premiumStatus = appSettings;
  }

  public static void setPresenter(WiFiLockActivity instance, WiFiLockPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setThirdFlag(WiFiLockActivity instance, boolean thirdFlag) {
    instance.pendingRefresh = thirdFlag;
  }

  public static void setFirstFlag(WiFiLockActivity instance, boolean firstFlag) {
    instance.adsEnabled = firstFlag;
  }

  public static void setSecondFlag(WiFiLockActivity instance, boolean secondFlag) {
    instance.interstitialReady = secondFlag;
  }
}
