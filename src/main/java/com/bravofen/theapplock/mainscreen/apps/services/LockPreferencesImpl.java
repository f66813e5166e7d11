/*
 * Adapts LockSettings to LockPreferences. Most methods forward one call to the dao. applyProfile
 * and switchProfile both rewrite the isLocked flag of every stored app from a named string set.
 * setCurrentProfile remembers its last value, so repeated calls do not write again.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import app.lock.settings.LockSettings;

import java.util.ArrayList;
import java.util.List;

class LockPreferencesImpl implements LockPreferences {

    private LockSettings dao;
    /**
     * Holds the last name that setCurrentProfile wrote. It is kept per instance only and is never
     * loaded from storage.
     */
    private String lastPackage = "";

    LockPreferencesImpl(LockSettings dao) {
        this.dao = dao;
    }

    @Override
    public ArrayList<String> getLockedPackages() {
        // Copies the elements into a new ArrayList, so the caller gets its own list.
        return new ArrayList<>(dao.getEnabledTimeLockSettings());
    }

    @Override
    public void lockPackage(String packageName) {
        dao.setCurrentTimeLockSettingsName(packageName);
    }

    @Override
    public void unlockPackage(String packageName) {
        dao.setCurrentWifiSsid(packageName);
    }

    @Override
    public boolean isLockServiceEnabled() {
        return dao.isForegroundNotificationEnabled();
    }

    @Override
    public boolean isPackageLocked(String packageName) {
        return dao.isAppLocked(packageName);
    }

    @Override
    public String getProfileName() {
        return dao.getCurrentWifiSsid();
    }

    @Override
    public void setCurrentProfile(String profileName) {
        // Writes only when the name changes. For example, calls with "a", "a", "b" write twice:
        // once for "a" and once for "b".
        if (!lastPackage.equals(profileName)) {
            dao.setLastUnlockedPackageName(profileName);
            lastPackage = profileName;
        }
    }

    @Override
    public String getLockPassword() {
        return dao.getLastUnlockedPackageName();
    }

    @Override
    public String getLockType() {
        return dao.getCurrentTimeLockSettingsName();
    }

    @Override
    public void applyProfile(String profileName) {
        // The profile name is used directly as the key of the stored set. Each app's flag becomes
        // true exactly when its package is in that set; with apps p1, p2 and the set {p1}, p1 is
        // locked and p2 is unlocked. An empty set unlocks every app.
        ArrayList<String> lockedPackages = new ArrayList<>(dao.getStringSet(profileName));

        List<ApplicationDetails> appDetails = dao.getAllApplicationDetails();

        for (int i = 0; i < appDetails.size(); i++) {

            ApplicationDetails app = appDetails.get(i);

            if (lockedPackages.contains(app.appPackageName)) {
                app.isLocked = true;
            } else {
                app.isLocked = false;
            }

            appDetails.set(i, app);
        }

        // The whole list is saved at once, so every app's flag reflects this profile, not just the
        // changed ones.
        dao.saveApplicationList(appDetails);
    }

    @Override
    public String getPackageLabel(String profileName) {
        return dao.getOnDisconnectedValue(profileName);
    }

    @Override
    public long getLastLockTime() {
        return dao.getLastScreenOffTime();
    }

    @Override
    public String getLockTypeFor(String profileName) {
        return dao.getOnConnectedValue(profileName);
    }

    @Override
    public String switchProfile(String profileName) {
        // This extra lookup is what sets it apart from applyProfile: the name maps to a stored
        // value, and that value, not the name, keys the package set.
        String profileValue = dao.getStringValue(profileName);

        ArrayList<String> lockedPackages = new ArrayList<>(dao.getStringSet(profileValue));

        List<ApplicationDetails> appDetails = dao.getAllApplicationDetails();

        for (int i = 0; i < appDetails.size(); i++) {

            ApplicationDetails app = appDetails.get(i);

            if (lockedPackages.contains(app.appPackageName)) {
                app.isLocked = true;
            } else {
                app.isLocked = false;
            }

            appDetails.set(i, app);
        }

        dao.saveApplicationList(appDetails);

        // Returns the resolved value so the caller knows which set was applied.
        return profileValue;
    }

    @Override
    public long getTimeoutFor(String profileName) {
        return dao.getAppLastUsedTime(profileName);
    }

    @Override
    public boolean hasLockedPackages() {
        // True when at least one wifi lock setting is stored; an empty collection gives false.
        return dao.getWifiLockSettings().size() > 0;
    }

    @Override
    public long getLockTimeout() {
        // Throws NumberFormatException if the stored duration is not a decimal long; for example,
        // "30000" gives 30000.
        return Long.parseLong(dao.getDelayLockDuration());
    }

    @Override
    public boolean isWifiLockEnabled() {
        return dao.isLockAfterScreenOff();
    }
}
