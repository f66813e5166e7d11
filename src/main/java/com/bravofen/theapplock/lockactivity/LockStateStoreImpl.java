/*
 * Adapts LockSettings to the lock screen's state contract. Most methods delegate straight to a
 * settings call, which is sometimes a setting other than the one the method name suggests. The
 * remaining methods keep in-memory text fragments for the time, a second part, the month and a
 * battery pin. getLockPassword combines those fragments by the configured lock type and then
 * applies an optional reverse or offset modifier, so the matching setters must be called before it
 * for any type that uses them.
 */
package com.bravofen.theapplock.lockactivity;

import android.util.Log;

import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import app.lock.settings.LockSettings;

import java.util.Set;

class LockStateStoreImpl implements LockStateStore {
    private LockSettings settings;
    /**
     * These four fragments are held only in memory; no shown code writes them to settings.
     */
    private String lockSecondPart;
    /**
     * Expected to be clock text with hours at indices 0-1 and minutes at 3-4, for example "09:45".
     * Shorter text makes the hour and minute getters throw StringIndexOutOfBoundsException, and
     * null text makes them throw NullPointerException.
     */
    private String timeText;
    private String monthPart;
    private String batteryPin;

    LockStateStoreImpl(LockSettings lockSettings) {
        this.settings = lockSettings;
    }

    private String getTimeText() {
        return this.timeText;
    }

    private String getLockSecondPart() {
        return this.lockSecondPart;
    }

    private String getHoursPart() {
        // With time text "09:45" this yields "09"; the minutes getter below yields "45".
        return this.getTimeText().substring(0, 2);
    }

    private String getMinutesPart() {
        return this.getTimeText().substring(3, 5);
    }

    private String getMonthPart() {
        return this.monthPart;
    }

    private String buildLockPassword() {
        Log.d(LockStateStoreImpl.class.getSimpleName(), "Lock Type : " + this.settings.getLockTypeWithDefault());
        // Each case concatenates two fragments in the named order. With time "09:45",
        // Hours_And_Minutes gives "0945"; with month "07", Minute_And_Month gives "4507". A string
        // switch compares with equals, so the lock type must match a case exactly, including case.
        switch (this.settings.getLockTypeWithDefault()) {
            case "PIN":
                return this.settings.getLockPinValue();
            case "Hours_And_Minutes":
                return this.getHoursPart() + this.getMinutesPart();
            case "Date_And_Month":
                return this.getLockSecondPart() + this.getMonthPart();
            case "Hours_And_Date":
                return this.getHoursPart() + this.getLockSecondPart();
            case "Month_And_Minute":
                return this.getMonthPart() + this.getMinutesPart();
            case "Date_And_Minute":
                return this.getLockSecondPart() + this.getMinutesPart();
            case "Minute_And_Date":
                return this.getMinutesPart() + this.getLockSecondPart();
            case "Date_And_Hours":
                return this.getLockSecondPart() + this.getHoursPart();
            case "Month_And_Hours":
                return this.getMonthPart() + this.getHoursPart();
            case "Hours_And_Month":
                return this.getHoursPart() + this.getMonthPart();
            case "Minute_And_Month":
                return this.getMinutesPart() + this.getMonthPart();
            case "Date_And_Date":
                return this.getLockSecondPart() + this.getLockSecondPart();
            case "BatteryPin_And_BatteryPin":
                return this.batteryPin + this.batteryPin;
            case "BatteryPin_And_Minute":
                return this.batteryPin + this.getMinutesPart();
            case "Minute_And_BatteryPin":
                return this.getMinutesPart() + this.batteryPin;
            case "BatteryPin_And_Hours":
                return this.batteryPin + this.getHoursPart();
            case "Hours_And_BatteryPin":
                return this.getHoursPart() + this.batteryPin;
        }
        // Any lock type that matches no case falls back to this fixed value.
        return "1234";
    }

    @Override
    public long getAppLastUsedTime(String packageName) {
        return this.settings.getAppLastUsedTime(packageName);
    }

    @Override
    public void setLastBannerAdsClickedTime(long time) {
        this.settings.setLastBannerAdsClickedTime(time);
    }

    @Override
    public void setAppLastUsedTime(String packageName, long time) {
        this.settings.setAppLastUsedTime(packageName, time);
    }

    @Override
    public void saveIntruderPhoto(String appPackageName, String intruderPhotoPath) {
        IntruderDetails intruderDetails = new IntruderDetails();
        intruderDetails.appPackageName = appPackageName;
        intruderDetails.intruderPhotoPath = intruderPhotoPath;
        // A null or empty package is replaced with a fixed package string, so every saved record
        // carries a package name.
        if (appPackageName == null || appPackageName.equals("")) {
            intruderDetails.appPackageName = "com.bravofen.theapplock";
        }
        // The id returned by the save is what gets queued for notification, so the save must
        // happen first.
        Long id = this.settings.saveIntruderDetails(intruderDetails);
        this.settings.addIntruderPhotoToNotify(id);
    }

    @Override
    public String getPasswordHint() {
        // Returns the settings' lock type string as the hint.
        return this.settings.getLockType();
    }

    @Override
    public void setTimeText(String value) {
        this.timeText = value;
    }

    @Override
    public void setLockSecondPart(String value) {
        this.lockSecondPart = value;
    }

    @Override
    public boolean isFingerprintEnabled() {
        // Delegates to the settings' premium-version flag.
        return this.settings.isPremiumVersion();
    }

    @Override
    public long getLongValue() {
        // Returns the stored last banner-ad click time, the value written by
        // setLastBannerAdsClickedTime.
        return this.settings.getLastBannerAdsClickedTime();
    }

    @Override
    public void setBatteryPin(String value) {
        this.batteryPin = value;
    }

    @Override
    public void setLastUnlockedPackageName(String packageName) {
        this.settings.setLastUnlockedPackageName(packageName);
    }

    @Override
    public int getIntValue() {
        // Returns the lock screen background color from settings.
        return this.settings.getLockScreenBackgroundColor();
    }

    @Override
    public void setMonthPart(String value) {
        this.monthPart = value;
    }

    @Override
    public boolean isPatternLock() {
        // Delegates to the settings' last-unlock-time flag.
        return this.settings.isLastUnlockTimeEnabled();
    }

    @Override
    public String getLockedAppName() {
        // Returns the lock type string, the same value that getPasswordHint returns.
        return this.settings.getLockType();
    }

    @Override
    public String getLockPassword() {
        String modifierType = this.settings.getSpecialPinModifierType();
        // The PIN type skips every modifier. Because PIN is tested first, the stored PIN is
        // returned as-is even when a modifier is configured.
        if (this.settings.getLockTypeWithDefault().equals("PIN") || modifierType.equals("None")) {
            return this.buildLockPassword();
        } else if (modifierType.equals("Reverse")) {
            // Reverse modifier: for example, "0945" becomes "5490".
            return new StringBuilder(this.buildLockPassword()).reverse().toString();
        } else if (modifierType.equals("Offset")) {
            // Offset modifier: adds the stored offset as integers and wraps the sum with % 10000.
            // For example, "9990" with offset "25" gives 10015 % 10000 = 15. Integer.parseInt
            // throws NumberFormatException if either value is not a plain integer.
            String newLockPassword = "" + (Integer.parseInt(this.buildLockPassword()) + Integer.parseInt(this.settings.getModifierOffsetValue())) % 10000;
            // These branches left-pad to four digits, so 15 becomes "0015", and a single-digit
            // result such as 0 takes the last branch and becomes "0000".
            if (newLockPassword.length() == 4) {
                return newLockPassword;
            } else if (newLockPassword.length() == 3) {
                return "0" + newLockPassword;
            } else if (newLockPassword.length() == 2) {
                return "00" + newLockPassword;
            } else {
                return "000" + newLockPassword;
            }
        } else {
            // An unrecognized modifier type returns the password unchanged.
            return this.buildLockPassword();
        }
    }

    @Override
    public boolean isVibrateFeedbackEnabled() {
        return this.settings.isVibrateFeedbackEnabled();
    }

    @Override
    public boolean isRandomKeyPad() {
        return this.settings.isRandomKeyPad();
    }

    @Override
    public boolean isPatternStealthMode() {
        return this.settings.isPatternStealthMode();
    }

    @Override
    public boolean isIntruderDetectionEnabled() {
        return this.settings.isIntruderDetectionEnabled();
    }

    @Override
    public Set<String> getLockedAppPackages() {
        // Returns the settings' intruder photo id set.
        return this.settings.getIntruderPhotoIds();
    }

    @Override
    public boolean isTimeLock() {
        // Delegates to the settings' first-run flag.
        return this.settings.isFirstRun();
    }

    @Override
    public String getSecurityAnswer() {
        // Returns the stored lock pattern value.
        return this.settings.getLockPatternValue();
    }
}
