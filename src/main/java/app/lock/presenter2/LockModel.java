/*
 * Declares the lock state, relock timing, schedule profiles and Wi-Fi profiles that
 * LockServicePresenter works with. All reads and writes go through this interface rather than
 * straight to storage.
 */
package app.lock.presenter2;

import java.util.ArrayList;

/**
 * The settings LockServicePresenter reads and writes; LockModelImpl keeps them in
 * LockSettingsRepository.
 */
public interface LockModel {

    boolean isLocked(String packageName);

    String getLastUnlockedPackage();

    void setLastUnlockedPackage(String packageName);

    long getUnlockTime(String packageName);

    long getRelockDelay();

    boolean isLockOnScreenOff();

    long getScreenOffTime();

    ArrayList<String> getScheduleTimes();

    String getLastScheduleTime();

    void setLastScheduleTime(String time);

    /**
     * Returns the profile name for the given schedule time, after that profile has been applied.
     */
    String applyScheduleProfile(String time);

    void applyProfile(String profileName);

    String getLastWifiSsid();

    void setLastWifiSsid(String ssid);

    String getProfileOnWifiConnect(String ssid);

    String getProfileOnWifiDisconnect(String ssid);

    boolean isWifiModeEnabled();

    boolean isFeatureEnabled();
}
