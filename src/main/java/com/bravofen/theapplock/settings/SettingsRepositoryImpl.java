/*
 * Adapts LockSettingsRepository to the settings model interface, mapping each model call onto a
 * differently named repository method, such as getLockType to getDefaultLockType. The wrapped
 * repository is set once in the constructor and returned unchanged by getDataManager, so callers
 * can also use it directly.
 */
package com.bravofen.theapplock.settings;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import app.lock.LockSettingsRepository;

/**
 * Passes each call straight to LockSettingsRepository; only updateNewAppDetailsToDatabase checks.
 */
public class SettingsRepositoryImpl implements SettingsMVP.Model {

  /**
   * The same object getDataManager returns.
   */
  LockSettingsRepository prefs;

  public SettingsRepositoryImpl(LockSettingsRepository settings) {
    prefs = settings;
  }

  @Override
  public String getLockType() {
    return prefs.getDefaultLockType();
  }

  @Override
  public void clearLockScreenPattern() {
    prefs.clearPatternValue();
  }

  @Override
  public void deleteUninstalledAppsFromDatabase(String packageName) {
    prefs.deleteApplicationDetails(packageName);
  }

  @Override
  public void updateNewAppDetailsToDatabase(ApplicationDetails applicationDetails) {
    // Writes details only when the package is not stored yet, so an existing entry is never
    // replaced; applicationDetails must be non-null because its package name is read first.
    if (!prefs
        .isAppInDatabase(applicationDetails.appPackageName)) {
      prefs.updateApplicationDetails(applicationDetails);
    }
  }

  @Override
  public boolean isPremiumVersion() {
    return prefs.isPremiumVersion();
  }

  @Override
  public long getLastBannerAdClickedTime() {
    return prefs.getLastBannerAdsClickedTime();
  }

  @Override
  public boolean isLockSuggestionEnabled() {
    return prefs.isNewAppSuggestionEnabled();
  }

  @Override
  public void updateLastBannerAdClickedTime(long currentTimeInMillis) {
    prefs.saveLastBannerAdsClickedTime(currentTimeInMillis);
  }

  @Override
  public void clearLockScreenPIN() {
    prefs.clearPinValue();
  }

  @Override
  public void changeLockStatusOfNewApp(String packageName) {
    prefs.toggleAppLock(packageName);
  }

  @Override
  public LockSettingsRepository getDataManager() {
    return prefs;
  }
}
