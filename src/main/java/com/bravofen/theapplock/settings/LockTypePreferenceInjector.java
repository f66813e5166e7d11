/*
 * Copies a given LockPreferences object into a LockTypePreference's presenter field.
 */
package com.bravofen.theapplock.settings;

public final class LockTypePreferenceInjector {

  public static void injectMembers(LockTypePreference lockTypePreference,
      LockPreferences appLocker) {
    lockTypePreference.presenter = appLocker;
  }
}
