/*
 * Static setters that write injected values into the activity's package-visible fields;
 * WiFiLockComponent's injectActivity calls each one once, right after fetching the value from its
 * provider.
 */
package com.bravofen.theapplock.wifilock;

import app.lock.feature.ConsentManager;



import dagger.MembersInjector;

import com.google.ads.consent.ConsentStatus;

public abstract class WiFiLockActivityInjector implements MembersInjector {
  public static void setConsentStatus(WiFiLockActivity instance, ConsentStatus consentStatus) {
    instance.consentStatus = consentStatus;
  }

  public static void setPurchaseManager(WiFiLockActivity instance, ConsentManager purchaseManager) {
    instance.purchaseManager = purchaseManager;
  }

  public static void setLockStore(WiFiLockActivity instance, WiFiLockPresenter lockStore) {
    instance.lockStore = lockStore;
  }

  public static void setAdsAllowed(WiFiLockActivity instance, boolean adsAllowed) {
    instance.adsAllowed = adsAllowed;
  }

  public static void setInterstitialAllowed(WiFiLockActivity instance, boolean interstitialAllowed) {
    instance.interstitialAllowed = interstitialAllowed;
  }
}
