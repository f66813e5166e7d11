/*
 * Static setters that write injected values into TimeLockActivity's package-private fields, one
 * field per method. TimeLockComponent calls them in turn after obtaining each value; nothing here
 * validates or converts the values, and the boolean setters receive values unboxed from Boolean
 * providers.
 */
package com.bravofen.theapplock.timelock;

import app.lock.feature.ConsentManager;
import app.timelock.list.LockPresenter;

import com.google.ads.consent.ConsentStatus;

public abstract class TimeLockActivity_MembersInjector implements dagger.MembersInjector {

  public static void injectTimeLockManager(TimeLockActivity instance,
      LockPresenter timeLockManager) {
    instance.timeLockManager = timeLockManager;
  }

  public static void injectPremiumStatus(TimeLockActivity instance, ConsentManager premiumStatus) {
    instance.premiumStatus = premiumStatus;
  }

  public static void injectShowInterstitial(TimeLockActivity instance, boolean showInterstitial) {
    instance.showInterstitial = showInterstitial;
  }

  public static void injectConsentStatus(TimeLockActivity instance, ConsentStatus consentStatus) {
    instance.consentStatus = consentStatus;
  }

  public static void injectInterstitialEnabled(TimeLockActivity instance,
      boolean interstitialEnabled) {
    instance.interstitialEnabled = interstitialEnabled;
  }
}
