/*
 * Settings view used by the lock screen: flags and stored values, the current unlock code,
 * intruder record storage, and per-key timestamps that can be read and written.
 */
package app.lock.presenter;

import java.util.Set;

public interface LockPreferences {
    int getFailedAttempts();

    boolean isIntruderSelfieEnabled();

    String getLockMode();

    void saveIntruderDetails(String currentApp, String imageName);

    String getCurrentPin();

    boolean isSetupComplete();

    long getLongPreference(String last_bg_ads_clicked_time);

    long getLastBannerAdClickedTime();

    String getLockType();

    boolean isAppLockActive();

    /**
     * The time, date, month and battery parts are set before getCurrentPin, which in the
     * implementation joins them into the code for time-based lock types.
     */
    void setTimePart(String s);

    boolean isPremiumVersion();

    void setDatePart(String s);

    boolean isHapticEnabled();

    boolean isVibrationEnabled();

    void setLongValue(String last_bg_ads_clicked_time, long currentTimeMillis);

    boolean isScreenLocked();

    void setBatteryPinPart(String s);

    void clearKey(String last_unlocked_package);

    boolean isBiometricEnabled();

    void setMonthPart(String s);

    Set getStoredKeys();

    boolean isPatternLockEnabled();

    String getLastLockedPackage();

    void updateLastBannerAdClickedTime(long currentTimeMillis);
}
