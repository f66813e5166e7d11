/*
 * Presenter for the settings screen that forwards most requests to its Model and keeps the View
 * given through setSettingsView. Its own logic is small: a 24-hour window check on banner ad
 * clicks, building a new unlocked app record, and choosing which stored lock credential to clear
 * when the lock type changes.
 */
package com.bravofen.theapplock.settings;

import app.lock.feature.BillingManager;

import android.content.Context;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

public class SettingsPresenter implements SettingsMVP.Presenter {

    SettingsMVP.Model settingsModel;
    SettingsMVP.View settingsView;

    public SettingsPresenter(SettingsMVP.Model model) {
        this.settingsModel = model;
    }

    @Override
    public void setLastBannerAdClickedTime(long lastBannerAdClickedTime) {
        settingsModel.updateLastBannerAdClickedTime(lastBannerAdClickedTime);
    }

    @Override
    public boolean isBannerAdClickThresholdExceeded() {
        long lastBannerAdClickedTime = settingsModel.getLastBannerAdClickedTime();
        long newBannerAdClickedTimeThreshold = System.currentTimeMillis();

        // True when more than 86,400,000 ms (24 hours) have passed since the stored click; a click
        // 25 hours ago gives 90,000,000 > 86,400,000, so true, while exactly 24 hours gives false.
        return newBannerAdClickedTimeThreshold - lastBannerAdClickedTime > 24 * 60 * 60 * 1000;
    }

    @Override
    public void syncPremiumStatus(Context context, BillingManager.BillingCallback callback) {
        // Each call builds a fresh BillingManager over the model's data manager; the outcome
        // arrives later through callback, not as a return value.
        BillingManager billingManager = new BillingManager(context, settingsModel.getDataManager());
        billingManager.startConnection(callback);
    }

    @Override
    public boolean isPremiumVersionPurchased() {
        return settingsModel.isPremiumVersion();
    }

    @Override
    public void deleteUninstalledAppDetails(String uninstalledAppPackageName) {
        settingsModel.deleteUninstalledAppsFromDatabase(uninstalledAppPackageName);
    }

    @Override
    public void updateInstalledAppsDetails(String newAppName, String newAppPackageName) {
        //if new app installed changed detected update new app to database
        ApplicationDetails newInstalledApp = new ApplicationDetails();
        newInstalledApp.appName = newAppName;
        newInstalledApp.appPackageName = newAppPackageName;
        // A newly detected app is always stored unlocked.
        newInstalledApp.isLocked = false;
        settingsModel.updateNewAppDetailsToDatabase(newInstalledApp);
    }

    @Override
    public void lockNewApp(String packagesToBeLocked) {
        settingsModel.changeLockStatusOfNewApp(packagesToBeLocked);
    }

    @Override
    public boolean getLockSuggestionStatus() {
        return settingsModel.isLockSuggestionEnabled();
    }

    @Override
    public void handleLockTypePreferenceChanges(String newLockTypeSelected) {
        // Branches on the lock type the model currently stores; that value must not be null, since
        // a switch on a null String throws NullPointerException.
        switch (settingsModel.getLockType()) {
            case "PIN":
                settingsModel.clearLockScreenPattern();
                // setSettingsView must have been called first, or settingsView is null here and
                // this call throws.
                settingsView.startAppIntroWithPINSetup();
                break;
            case "Pattern":
                settingsModel.clearLockScreenPIN();
                settingsView.startAppIntroWithPatternSetup();
                break;
            // Any other stored value clears both credentials and starts no setup screen.
            default:
                settingsModel.clearLockScreenPIN();
                settingsModel.clearLockScreenPattern();
                break;
        }
    }

    @Override
    public void setSettingsView(SettingsMVP.View settingsView) {
        this.settingsView = settingsView;
    }
}
