/*
 * Maps the LockPreferences calls onto a SettingsRepository, mostly by forwarding each call to one
 * store method and, in setLockType, by telling a registered SettingsListener what changed.
 * addListener must run before setLockType reaches the PIN or Pattern case, because those cases
 * call the listener with no null check. shouldShowAds measures elapsed time from the timestamp
 * that setAdClickTime stores.
 */
package com.bravofen.theapplock.settings;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

public class LockSettingsPresenter implements LockPreferences {

    /**
     * Every method reads or writes through this store; it is set once in the constructor.
     */
    SettingsRepository settingsStore;
    /**
     * Null until addListener is called, and replaced by each later call.
     */
    SettingsListener view;

    public LockSettingsPresenter(SettingsRepository store) {
        settingsStore = store;
    }

    @Override
    public void setAdClickTime(long time) {
        // The value is stored as the last unlock time, which shouldShowAds later reads back.
        settingsStore.setLastUnlockTime(time);
    }

    @Override
    public void addListener(SettingsListener listener) {
        view = listener;
    }

    @Override
    public void setLockType(String lockType) {
        // Acts on the stored lock type, not on the argument
        switch (settingsStore.getSelectedPackage()) {
            // "PIN" clears the whole store and then reports a change to the listener.
            case ("PIN"):
                settingsStore.clearAll();
                view.onSettingsChanged();
                break;
            // "Pattern" resets the settings and then reports a reset to the listener.
            case ("Pattern"):
                settingsStore.resetSettings();
                view.onSettingsReset();
                break;
            // Any other stored value gets both the reset and the clear, and the listener is not
            // told.
            default:
                settingsStore.resetSettings();
                settingsStore.clearAll();
                break;
        }
    }

    @Override
    public void setSecretValue(String value, String packageName) {
        // A new record is built with the given name and package and marked unlocked before it is
        // handed to the store.
        ApplicationDetails applicationDetails = new ApplicationDetails();
        applicationDetails.appName = value;
        applicationDetails.appPackageName = packageName;
        applicationDetails.isLocked = Boolean.valueOf(false);
        settingsStore.saveApplicationDetails(applicationDetails);
    }

    @Override
    public boolean isFirstLaunch() {
        return settingsStore.isRelockEnabled();
    }

    @Override
    public void removeKey(String key) {
        settingsStore.removePackage(key);
    }

    @Override
    public boolean shouldShowAds() {
        // True once more than a day has passed since the stored time
        long lastUnlockWindowTime = settingsStore.getLastUnlockTime();
        long currentTime = System.currentTimeMillis();
        // The limit is 86,400,000 ms and the test is strict, so a stored 0 with a clock of
        // 86,400,001 gives true and a clock of exactly 86,400,000 gives false; a stored time in
        // the future also gives false.
        if ((currentTime - lastUnlockWindowTime) > (24 * 60 * 60 * 1000)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPremiumUser() {
        return  settingsStore.isLockEnabled();
    }
}
