/*
 * Callback pair: one for a settings change, one for a settings reset.
 */
package com.bravofen.theapplock.settings;

public interface SettingsListener {

  void onSettingsChanged();

  void onSettingsReset();
}
