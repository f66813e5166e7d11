/*
 * Adapts LockSettingsRepository to the LockPreferences contract and computes the code the lock
 * screen expects. Most methods forward to a single repository call, so their values come from that
 * call exactly as written. The time, date, month and battery parts live only in this instance's
 * fields. Callers set them first; getCurrentPin then uses buildLockCode to join two parts
 * according to the stored lock type and applies the stored modifier: none, reverse or numeric
 * offset.
 */
package app.lock.presenter;

import android.util.Log;

import app.lock.LockSettingsRepository;

import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.util.Set;

class LockPreferencesImpl implements LockPreferences {
	private LockSettingsRepository preferences;
	/**
	 * These pieces are supplied by the setters and read only by buildLockCode; they stay null
	 * until set.
	 */
	private String batteryPinPart;
	private String timePart;
	private String datePart;
	private String monthPart;

	LockPreferencesImpl(LockSettingsRepository preferences) {
		this.preferences = preferences;
	}

	@Override
	public int getFailedAttempts() {
		return preferences.getLockScreenBackgroundColor();
	}

	@Override
	public boolean isIntruderSelfieEnabled() {
		return preferences.isLastUnlockTimeEnabled();
	}

	@Override
	public String getLockMode() {
		return preferences.getDefaultLockType();
	}

	@Override
	public void saveIntruderDetails(String currentApp, String imageName) {
		// The record is inserted first so that the id returned by the repository can be added to
		// the notified-photo set. A null or empty package name is replaced by a fixed package name
		// before insertion.
		IntruderDetails intruderDetails = new IntruderDetails();
		intruderDetails.appPackageName = currentApp;
		intruderDetails.intruderPhotoPath = imageName;

		if (currentApp == null || currentApp.equals("")) {
			intruderDetails.appPackageName = "com.bravofen.theapplock";
		}

		Long Id = preferences.insertIntruderDetails(intruderDetails);
		preferences.addNotifiedIntruderPhoto(Id);
	}

	@Override
	public String getCurrentPin() {
		// Both the lock type and the modifier type are dereferenced with equals, so neither may be
		// null. A plain PIN lock ignores the modifier, and an unrecognised modifier also yields
		// the unmodified code.
		String modifierType = preferences.getSpecialPinModifierType();

		if (preferences.getLockType().equals("PIN")
				|| modifierType.equals("None")) {
			return buildLockCode();

		} else if (modifierType.equals("Reverse")) {
			// Reverse example: built code "0945" is returned as "5490".
			return new StringBuilder(buildLockCode()).reverse().toString();

		} else if (modifierType.equals("Offset")) {
			// The stored offset is added numerically. For example, code "0012" plus 5 gives 17,
			// which is padded to "0017"; a sum of five digits keeps its last four for the PIN pad.
			int num = (Integer.parseInt(buildLockCode()) + Integer.parseInt(preferences.getModifierOffsetValue())) % 10000;
			String offsetPin = "" + num;
			// Left-pad the shifted code with zeros to four digits.
			if (offsetPin.length() == 4) {
				return offsetPin;
			} else if (offsetPin.length() == 3) {
				return "0" + offsetPin;
			} else if (offsetPin.length() == 2) {
				return "00" + offsetPin;
			} else {
				// A one-digit value lands here, so 3 becomes "0003".
				return "000" + offsetPin;
			}
		} else {
			return buildLockCode();
		}
	}

	@Override
	public boolean isSetupComplete() {
		return preferences.isVibrateFeedbackEnabled();
	}

	@Override
	public long getLongPreference(String key) {
		// Reads and writes go through the repository's per-key app-last-used-time storage, so
		// setLongValue and getLongPreference share one key space.
		return preferences.getAppLastUsedTime(key);
	}

	@Override
	public long getLastBannerAdClickedTime() {
		return preferences.getLastBannerAdsClickedTime();
	}

	@Override
	public String getLockType() {
		return preferences.getDefaultLockType();
	}

	@Override
	public boolean isAppLockActive() {
		return preferences.isRandomKeyPadEnabled();
	}

	@Override
	public void setTimePart(String timePart) {
		this.timePart = timePart;
	}

	@Override
	public boolean isPremiumVersion() {
		return preferences.isPremiumVersion();
	}

	@Override
	public void setDatePart(String datePart) {
		this.datePart = datePart;
	}

	@Override
	public boolean isHapticEnabled() {
		return preferences.isPatternStealthModeEnabled();
	}

	@Override
	public boolean isVibrationEnabled() {
		return preferences.isFingerprintEnabled();
	}

	@Override
	public void setLongValue(String key, long value) {
		preferences.setAppLastUsedTime(key, value);
	}

	@Override
	public boolean isScreenLocked() {
		return preferences.isIntruderDetectionEnabled();
	}

	@Override
	public void setBatteryPinPart(String batteryPinPart) {
		this.batteryPinPart = batteryPinPart;
	}

	@Override
	public void clearKey(String key) {
		preferences.saveLastUnlockedPackage(key);
	}

	@Override
	public boolean isBiometricEnabled() {
		return preferences.isInmobiBannerAdsEnabled();
	}

	@Override
	public void setMonthPart(String monthPart) {
		this.monthPart = monthPart;
	}

	@Override
	public Set getStoredKeys() {
		return preferences.getNotifiedIntruderPhotos();
	}

	@Override
	public boolean isPatternLockEnabled() {
		return preferences.isFirstRun();
	}

	@Override
	public String getLastLockedPackage() {
		return preferences.getPatternValue();
	}

	@Override
	public void updateLastBannerAdClickedTime(long currentTimeMillis) {
		preferences.saveLastBannerAdsClickedTime(currentTimeMillis);
	}

	/**
	 * Joins two parts in the order named by the lock type. For time "09:45", "Hours_And_Minutes"
	 * gives "0945" and "Minute_And_BatteryPin" gives "45" followed by the battery part. Time-based
	 * cases need setTimePart called first, because the hour and minute parts are substrings of it.
	 * A "PIN" type returns the stored PIN unchanged, and a type that matches no case returns
	 * "1234".
	 */
	private String buildLockCode() {
		Log.d(getClass().getSimpleName(), "Lock Type : " + preferences.getLockType());

		switch (preferences.getLockType()) {
		case "Hours_And_Minutes":
			return getHoursPart() + getMinutesPart();

		case "Hours_And_BatteryPin":
			return getHoursPart() + batteryPinPart;

		case "BatteryPin_And_BatteryPin":
			return batteryPinPart + batteryPinPart;

		case "Hours_And_Month":
			return getHoursPart() + getMonthPart();

		case "BatteryPin_And_Hours":
			return batteryPinPart + getHoursPart();

		case "Hours_And_Date":
			return getHoursPart() + getDatePart();

		case "Minute_And_BatteryPin":
			return getMinutesPart() + batteryPinPart;

		case "Date_And_Minute":
			return getDatePart() + getMinutesPart();

		case "Minute_And_Month":
			return getMinutesPart() + getMonthPart();

		case "Date_And_Date":
			return getDatePart() + getDatePart();

		case "BatteryPin_And_Minute":
			return batteryPinPart + getMinutesPart();

		case "Minute_And_Date":
			return getMinutesPart() + getDatePart();

		case "Date_And_Hours":
			return getDatePart() + getHoursPart();

		case "Date_And_Month":
			return getDatePart() + getMonthPart();

		case "PIN":
			return preferences.getPinValue();

		case "Month_And_Minute":
			return getMonthPart() + getMinutesPart();

		case "Month_And_Hours":
			return getMonthPart() + getHoursPart();
		}

		return "1234";
	}

	private String getTimePart() {
		return timePart;
	}

	private String getDatePart() {
		return datePart;
	}

	// Time is expected as "HH:mm".
	private String getHoursPart() {
		// For "09:45", characters 0 and 1 give "09"; a string shorter than two characters throws
		// StringIndexOutOfBoundsException.
		return getTimePart().substring(0, 2);
	}

	private String getMinutesPart() {
		// For "09:45", characters 3 and 4 give "45"; the character at index 2 is skipped, so any
		// one-character separator works.
		return getTimePart().substring(3, 5);
	}

	private String getMonthPart() {
		return monthPart;
	}

}
