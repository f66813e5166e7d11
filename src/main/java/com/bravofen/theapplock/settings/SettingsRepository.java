/*
 * Declares storage operations: the selected package, per-package removal and saving, lock and
 * relock flags, last unlock time, and clearing or resetting.
 */
package com.bravofen.theapplock.settings;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

/**
 * Settings data operations.
 */
public interface SettingsRepository {

  String getSelectedPackage();

  void clearAll();

  void removePackage(String packageName);

  void saveApplicationDetails(ApplicationDetails applicationDetails);

  boolean isLockEnabled();

  long getLastUnlockTime();

  boolean isRelockEnabled();

  void setLastUnlockTime(long currentTimeInMillis);

  void resetSettings();
}
