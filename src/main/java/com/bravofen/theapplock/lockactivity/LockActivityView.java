/*
 * Callbacks the presenter uses to update the lock screen: clock, date and battery text, battery
 * level, app icon, error and hint messages, and remaining attempts. It also covers transitions
 * such as unlock, hiding the view, the intro and the time lock.
 */
package com.bravofen.theapplock.lockactivity;

import android.graphics.drawable.Drawable;

public interface LockActivityView {
    void resetLockView();
    void openAppIntro();
    void setAppIcon(Drawable drawable);
    void showErrorMessage(String errorMessage);
    void showPatternHint(String patternHint);
    void setBatteryText(String batteryText);
    void showRemainingAttempts(int numRemainingAttempts);
    void setDateText(String dateText);
    void setTimeText(String timeText);
    void setBatteryLevel(int batteryLevel);
    String getLockedAppName();
    String getLockedAppPackage();
    void hideLockedView();
    void onUnlocked();
    void showTimeLock();
}
