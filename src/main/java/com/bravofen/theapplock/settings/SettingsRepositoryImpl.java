package com.bravofen.theapplock.settings;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import app.lock.settings.LockSettings;

/**
 * Passes each call straight to LockSettings; only saveApplicationDetails adds a check.
 */
public class SettingsRepositoryImpl implements SettingsRepository {

  LockSettings prefs;

  public SettingsRepositoryImpl(LockSettings settings) {
    prefs = settings;
  }

  @Override
  public String getSelectedPackage() {
    return prefs.getSelectedPackage();
  }

  @Override
  public void clearAll() {
    prefs.clearAll();
  }

  @Override
  public void removePackage(String packageName) {
    prefs.removePackage(packageName);
  }

  @Override
  public void saveApplicationDetails(ApplicationDetails applicationDetails) {
    // Saves only when the package is not stored yet, so repeated calls do not overwrite existing
    // details. The argument must be non-null because appPackageName is read first.
    if (!prefs
        .isApplicationSaved(applicationDetails.appPackageName)) {
      prefs.saveApplicationDetails(applicationDetails);
    }
  }

  @Override
  public boolean isLockEnabled() {
    return prefs.isLockEnabled();
  }

  @Override
  public long getLastUnlockTime() {
    return prefs.getLastUnlockTime();
  }

  @Override
  public boolean isRelockEnabled() {
    return prefs.isRelockEnabled();
  }

  @Override
  public void setLastUnlockTime(long currentTimeInMillis) {
    prefs.setLastUnlockTime(currentTimeInMillis);
  }

  @Override
  public void resetSettings() {
    prefs.resetSettings();
  }
}
