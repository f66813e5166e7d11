/*
 * Row view the presenter fills with a Wi-Fi name and its two action values.
 */
package com.bravofen.theapplock.wifilock;

public interface WiFiLockItemView {

  void showTitle(String wiFiName);

  void showDetails(String onConnectedValue, String onDisconnectedValue);
}
