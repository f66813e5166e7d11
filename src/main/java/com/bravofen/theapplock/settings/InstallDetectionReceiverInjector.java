/*
 * Copies a given LockPreferences object into the receiver's appLocker field.
 */
package com.bravofen.theapplock.settings;

public final class InstallDetectionReceiverInjector {

  public static void injectMembers(InstallDetectionReceiver receiver,
      LockPreferences appLocker) {
    receiver.appLocker = appLocker;
  }
}
