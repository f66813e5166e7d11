/*
 * Answers each LockModel call from LockSettingsRepository alone and keeps no state of its own. A
 * few methods convert or combine the values: the relock delay is parsed, schedule times are copied
 * into a list, and profiles are applied across all apps.
 */
package app.lock.presenter2;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

import app.lock.LockSettingsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each method forwards to LockSettingsRepository, in the manner of the older services
 * LockPreferencesImpl.
 */
public class LockModelImpl implements LockModel {

    private final LockSettingsRepository repository;

    public LockModelImpl(LockSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public boolean isLocked(String packageName) {
        return repository.isAppLocked(packageName);
    }

    @Override
    public String getLastUnlockedPackage() {
        return repository.getLastUnlockedPackage();
    }

    @Override
    public void setLastUnlockedPackage(String packageName) {
        repository.saveLastUnlockedPackage(packageName);
    }

    @Override
    public long getUnlockTime(String packageName) {
        // The unlock time is whatever the repository records as the app's last use time.
        return repository.getAppLastUsedTime(packageName);
    }

    @Override
    public long getRelockDelay() {
        // The delay is stored as text. Text that is not a decimal long makes parseLong throw
        // NumberFormatException.
        return Long.parseLong(repository.getDelayLockDuration());
    }

    @Override
    public boolean isLockOnScreenOff() {
        return repository.isLockAfterScreenOffEnabled();
    }

    @Override
    public long getScreenOffTime() {
        return repository.getLastScreenOffTime();
    }

    @Override
    public ArrayList<String> getScheduleTimes() {
        // Returns a new ArrayList, so callers can change it without touching the repository's
        // collection.
        return new ArrayList<String>(repository.getEnabledTimeLockSettings());
    }

    @Override
    public String getLastScheduleTime() {
        return repository.getCurrentTimeLockSettingsName();
    }

    @Override
    public void setLastScheduleTime(String time) {
        repository.saveCurrentTimeLockSettingsName(time);
    }

    /**
     * The time's key holds the profile name; that profile is applied and its name returned.
     */
    @Override
    public String applyScheduleProfile(String time) {
        // The schedule time string is itself the preference key.
        String profileName = repository.getPreferenceValue(time);
        applyProfile(profileName);
        return profileName;
    }

    /**
     * Rewrites every app's isLocked from the set stored under profileName: apps not in the set
     * become unlocked.
     */
    @Override
    public void applyProfile(String profileName) {
        Set<String> lockedPackages = repository.getSetByKey(profileName);
        List<ApplicationDetails> appDetails = repository.getAllApplicationDetails();
        for (ApplicationDetails app : appDetails) {
            // Membership is an exact string match on package name. An empty set unlocks every app.
            app.isLocked = lockedPackages.contains(app.appPackageName);
        }
        // the repository's list save, as the profiles screen uses it: one write for all rows
        repository.updateIntruderDetails(appDetails);
    }

    @Override
    public String getLastWifiSsid() {
        return repository.getCurrentWifiSsid();
    }

    @Override
    public void setLastWifiSsid(String ssid) {
        repository.saveCurrentWifiSsid(ssid);
    }

    @Override
    public String getProfileOnWifiConnect(String ssid) {
        return repository.getOnConnectedAction(ssid);
    }

    @Override
    public String getProfileOnWifiDisconnect(String ssid) {
        return repository.getOnDisconnectedAction(ssid);
    }

    @Override
    public boolean isWifiModeEnabled() {
        // Wi-Fi mode counts as on whenever at least one Wi-Fi lock setting exists.
        return repository.getWifiLockSettings().size() > 0;
    }

    @Override
    public boolean isFeatureEnabled() {
        // The feature flag is the stored foreground-notification setting.
        return repository.isForegroundNotificationEnabled();
    }
}
