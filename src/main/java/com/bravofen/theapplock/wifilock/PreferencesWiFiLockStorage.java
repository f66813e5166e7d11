/*
 * Adapts LockSettingsRepository to WiFiLockStorage. The set of locked Wi-Fi names is read, changed
 * and written back as a whole. Per-name action values go straight to the repository's
 * connection-action getters and savers.
 */
package com.bravofen.theapplock.wifilock;

import java.util.ArrayList;
import java.util.Set;

import app.lock.LockSettingsRepository;

/**
 * WiFiLockStorage backed by LockSettingsRepository. The list getters return new ArrayList copies, so callers
 * may sort or change them without altering the stored collections.
 */
public class PreferencesWiFiLockStorage implements WiFiLockStorage {

    /**
     * The only backing store; every method delegates here and the class keeps no other state.
     */
    private LockSettingsRepository preferences;

    public PreferencesWiFiLockStorage(LockSettingsRepository preferences) {
        this.preferences = preferences;
    }

    public String getValue(String preferenceId) {

        return preferences.getOnConnectedAction(preferenceId);
    }

    public ArrayList<String> getProfiles() {
        return new ArrayList<>(preferences.getProfileList());
    }

    public void setValue(String preferenceId, String value) {
        preferences.saveOnDisconnectedAction(preferenceId, value);
    }

    public ArrayList<String> getWiFiNames() {
        return new ArrayList<>(preferences.getWifiLockSettings());
    }

    public void addWiFiName(String wiFiName) {
        // Reads, changes and writes back the whole set; adding a name that is already present
        // leaves the set unchanged, so duplicates are never stored.
        Set<String> wiFiList = preferences.getWifiLockSettings();
        wiFiList.add(wiFiName);
        preferences.saveWifiLockSettings(wiFiList);
    }

    public void setProfileValue(String preferenceId, String value) {
        preferences.saveOnConnectedAction(preferenceId, value);
    }

    public void removeWiFiName(String wiFiName) {
        Set<String> wiFiList = preferences.getWifiLockSettings();
        wiFiList.remove(wiFiName);
        // The smaller set is saved first, then the name's stored connection actions are cleared,
        // so both the list entry and its per-name values are removed.
        preferences.saveWifiLockSettings(wiFiList);
        preferences.removeConnectionActions(wiFiName);
    }

    public String getProfileValue(String preferenceId) {

        return preferences.getOnDisconnectedAction(preferenceId);
    }
}
