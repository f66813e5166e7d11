/*
 * Writes the presenter and both ad flags straight into a SettingsActivity's package-visible
 * fields. onCreate reads all three right after injection, so they must be set by then.
 */
package com.bravofen.theapplock.settings;

public final class SettingsActivityInjector {

  public static void setPreferences(SettingsActivity settingsActivity,
      SettingsMVP.Presenter preferences) {
    settingsActivity.preferences = preferences;
  }

  public static void setAdsEnabled(SettingsActivity settingsActivity,
      boolean adsEnabled) {
    settingsActivity.adsEnabled = adsEnabled;
  }

  public static void setInterstitialEnabled(SettingsActivity settingsActivity,
      boolean interstitialEnabled) {
    settingsActivity.interstitialEnabled = interstitialEnabled;
  }
}
