package com.bravofen.theapplock.settings;

/**
 * Settings operations shared by the settings screen and its components.
 */
public interface LockPreferences {

  boolean shouldShowAds();

  boolean isPremiumUser();

  void removeKey(String secretKey);

  void setSecretValue(String key, String value);

  void setLockType(String lockType);

  void addListener(SettingsListener listener);

  /**
   * Receives the click's wall-clock time in milliseconds from the banner callback.
   */
  void setAdClickTime(long currentTimeMillis);

  boolean isFirstLaunch();
}
