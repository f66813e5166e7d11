/*
 * Adapts LockSettings to AppLockRepository: each method forwards to one LockSettings call, and the
 * class keeps no state of its own.
 */
package com.bravofen.theapplock.mainscreen.apps;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import app.lock.settings.LockSettings;

public class AppLockRepositoryImpl implements AppLockRepository {
  private LockSettings repository;

  public AppLockRepositoryImpl(LockSettings repository) {
    this.repository = repository;
  }

  @Override public void saveAppDetails(ApplicationDetails details) {
    repository.saveApplicationDetails(details);
  }

  @Override public void setPinCode(String value) {
    repository.toggleAppLock(value);
  }

  /**
   * isLockEnabled and this setter read and write the same LockSettings auto-start flag.
   */
  @Override public void setLockEnabled(boolean value) {
    repository.setAutoStartEnabled(value);
  }

  @Override public boolean isLockEnabled() {
    return repository.isAutoStartEnabled();
  }

  @Override public boolean isAppLocked(String packageName) {
    return repository.isAppLocked(packageName);
  }

  /**
   * The presenter uses this to save an app's details only the first time its package is seen.
   */
  @Override public boolean isAppSaved(String packageName) {
    return repository.hasApplicationDetails(packageName);
  }
}
