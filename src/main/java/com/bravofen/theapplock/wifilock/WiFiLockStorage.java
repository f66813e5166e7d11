/*
 * Persistence contract for the locked Wi-Fi names, two string values stored per preference id, and
 * the list of available profiles.
 */
package com.bravofen.theapplock.wifilock;

import java.util.ArrayList;

public interface WiFiLockStorage {

    ArrayList<String> getWiFiNames();

    void setValue(String preferenceId, String value);

    String getValue(String preferenceId);

    void addWiFiName(String wiFiName);

    void removeWiFiName(String wiFiName);

    void setProfileValue(String preferenceId, String value);

    String getProfileValue(String preferenceId);

    ArrayList<String> getProfiles();
}
