/*
 * State contract for the lock screen. It reads and writes per-app last-used times and the banner
 * click time, saves intruder photos, exposes the expected lock password, the hint and several
 * settings values. It also accepts transient text fragments (time, second part, month, battery
 * pin) that the implementation combines into the password.
 */
package com.bravofen.theapplock.lockactivity;

import java.util.Set;

public interface LockStateStore {
    long getAppLastUsedTime(String packageName);

    void setLastBannerAdsClickedTime(long time);

    void setAppLastUsedTime(String packageName, long time);

    void saveIntruderPhoto(String appPackageName, String intruderPhotoPath);

    String getPasswordHint();

    void setTimeText(String value);

    void setLockSecondPart(String value);

    boolean isFingerprintEnabled();

    long getLongValue();

    void setBatteryPin(String value);

    void setLastUnlockedPackageName(String packageName);

    int getIntValue();

    void setMonthPart(String value);

    boolean isPatternLock();

    String getLockedAppName();

    String getLockPassword();

    boolean isVibrateFeedbackEnabled();

    boolean isRandomKeyPad();

    boolean isPatternStealthMode();

    boolean isIntruderDetectionEnabled();

    Set<String> getLockedAppPackages();

    boolean isTimeLock();

    String getSecurityAnswer();
}
