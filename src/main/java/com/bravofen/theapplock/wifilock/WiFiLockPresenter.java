/*
 * Contract between the Wi-Fi lock list screen and its logic. It holds the list of locked Wi-Fi
 * names, binds rows, adds and deletes names, saves per-name action values and passes row changes
 * to a notifier.
 */
package com.bravofen.theapplock.wifilock;

import java.util.ArrayList;

public interface WiFiLockPresenter {

  void reload();

  ArrayList<String> getProfiles();

  int indexOfWiFiLock(String wiFiName);

  ArrayList<String> getWiFiLocks();

  void bindItem(int index, WiFiLockItemView view);

  int getItemCount();

  void deleteWiFiLock(String wiFiName);

  int addWiFiLock(String wifiLock);

  void setNotifier(WiFiLockAdapterNotifier notifier);

  void saveProfileSetting(String preferenceId, String value);

  void notifyItemChanged(int index);

  void notifyItemRemoved(int index);

  void saveSetting(String preferenceId, String value);

  boolean isConsentRequired();
}
