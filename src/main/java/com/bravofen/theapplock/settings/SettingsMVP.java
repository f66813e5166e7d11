/*
 * Declares the settings screen's contract as three nested roles: View, Presenter and Model. The
 * presenter receives its view through setSettingsView. The model exposes both single settings and
 * the LockSettingsRepository behind them through getDataManager.
 */
package com.bravofen.theapplock.settings;

import android.content.Context;

import app.lock.LockSettingsRepository;
import app.lock.feature.BillingManager;

import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;

/**
 * Contract of the settings screen: the view starts the setup, the presenter handles the settings'
 * actions and the model reads and writes the store.
 */
public interface SettingsMVP {

    interface View {

        /**
         * One setup entry point for each lock type, PIN and pattern.
         */
        void startAppIntroWithPINSetup();

        void startAppIntroWithPatternSetup();
    }

    interface Presenter {

        /**
         * The click time is a long, the same type the Model's get and update methods use for it.
         */
        void setLastBannerAdClickedTime(long lastBannerAdClickedTime);

        boolean isBannerAdClickThresholdExceeded();

        /**
         * Returns nothing; the result is delivered through the BillingManager.BillingCallback
         * passed in.
         */
        void syncPremiumStatus(Context context, BillingManager.BillingCallback callback);

        boolean isPremiumVersionPurchased();

        void deleteUninstalledAppDetails(String uninstalledAppPackageName);

        void updateInstalledAppsDetails(String newAppName, String newAppPackageName);

        void lockNewApp(String packagesToBeLocked);

        boolean getLockSuggestionStatus();

        /**
         * The new lock type comes as a String, the same type that Model.getLockType returns.
         */
        void handleLockTypePreferenceChanges(String newLockTypeSelected);

        void setSettingsView(View settingsView);
    }

    interface Model {

        String getLockType();

        void clearLockScreenPattern();

        void clearLockScreenPIN();

        void deleteUninstalledAppsFromDatabase(String packageName);

        void updateNewAppDetailsToDatabase(ApplicationDetails applicationDetails);

        void changeLockStatusOfNewApp(String packageName);

        boolean isLockSuggestionEnabled();

        boolean isPremiumVersion();

        long getLastBannerAdClickedTime();

        void updateLastBannerAdClickedTime(long lastBannerAdClickedTime);

        /**
         * Gives direct access to the repository behind the other Model methods.
         */
        LockSettingsRepository getDataManager();
    }
}
