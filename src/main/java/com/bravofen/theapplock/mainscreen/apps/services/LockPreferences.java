/*
 * Lock-state reads and writes that the lock manager uses. LockPreferencesImpl implements them by
 * delegating to LockSettings; see it for which stored setting each method reaches.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import java.util.ArrayList;

public interface LockPreferences {

    ArrayList<String> getLockedPackages();

    void lockPackage(String packageName);

    void unlockPackage(String packageName);

    boolean isLockServiceEnabled();

    boolean isPackageLocked(String packageName);

    String getProfileName();

    void setCurrentProfile(String profileName);

    String getLockPassword();

    String getLockType();

    /**
     * Rewrites every app's locked flag from the package set stored for the given profile.
     */
    void applyProfile(String profileName);

    String getPackageLabel(String profileName);

    long getLastLockTime();

    String getLockTypeFor(String profileName);

    /**
     * The implementation parses this from a stored string.
     */
    long getLockTimeout();

    boolean isWifiLockEnabled();

    boolean hasLockedPackages();

    /**
     * Like applyProfile, but first resolves the name to a stored value; that value is returned.
     */
    String switchProfile(String profileName);

    long getTimeoutFor(String profileName);
}
