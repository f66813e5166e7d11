/*
 * Declares injection entry points for the settings activity, lock type preference and install
 * receiver.
 */
package com.bravofen.theapplock.settings;

/**
 * Injects the settings dependencies.
 */
public interface SettingsComponent {

  void inject(SettingsActivity target);

  void inject(LockTypePreference target);

  void inject(InstallDetectionReceiver target);
}
