package com.bravofen.theapplock.wifilock;

import java.util.ArrayList;
import java.util.Set;

import app.lock.settings.LockSettings;

/**
 * WiFiLockStorage backed by LockSettings. The list getters return new ArrayList copies, so callers
 * may sort or change them without altering the stored collections.
 */
public class PreferencesWiFiLockStorage implements WiFiLockStorage {

    private LockSettings preferences;

    public PreferencesWiFiLockStorage(LockSettings preferences) {
        this.preferences = preferences;
    }

    public String getValue(String preferenceId) {

        return preferences.getOnConnectedValue(preferenceId);
    }

    public ArrayList<String> getProfiles() {
        return new ArrayList<>(preferences.getProfiles());
    }

    public void setValue(String preferenceId, String value) {
        preferences.setOnDisconnectedValue(preferenceId, value);
    }

    public ArrayList<String> getWiFiNames() {
        return new ArrayList<>(preferences.getWifiLockSettings());
    }

    /**
     * A name that is already present leaves the set unchanged. The whole set is written back
     * either way.
     */
    public void addWiFiName(String wiFiName) {
        Set<String> wiFiList = preferences.getWifiLockSettings();
        wiFiList.add(wiFiName);
        preferences.setWifiLockSettings(wiFiList);
    }

    public void setProfileValue(String preferenceId, String value) {
        preferences.setOnConnectedValue(preferenceId, value);
    }

    /**
     * Removing a name also clears its stored WiFi events, so adding the same name again starts
     * without old events.
     */
    public void removeWiFiName(String wiFiName) {
        Set<String> wiFiList = preferences.getWifiLockSettings();
        wiFiList.remove(wiFiName);
        preferences.setWifiLockSettings(wiFiList);
        preferences.clearWifiEvents(wiFiName);
    }

    public String getProfileValue(String preferenceId) {

        return preferences.getOnDisconnectedValue(preferenceId);
    }
}
