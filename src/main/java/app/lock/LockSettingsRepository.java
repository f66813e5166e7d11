/*
 * Keeps app-lock settings and state in two backends. A key-value PreferenceStore holds flags, lock
 * values, consent, ad toggles, Wi-Fi and time-lock settings, and an EntityDatabase holds per-app
 * lock rows and intruder records. Most methods read or write a fixed key, and each read supplies a
 * default for when the key is unset. Saving a pattern or PIN also clears the first-run flag and
 * records which lock type is active. Intruder records are saved in the database, and the ids still
 * to be notified are kept as decimal strings in a preference set.
 */
package app.lock;

import com.google.ads.consent.ConsentStatus;
import com.bravofen.theapplock.data.local.localDB.model.ApplicationDetails;
import com.bravofen.theapplock.data.local.localDB.model.IntruderDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lock2.LockProfile;
import app.lock2.LockSchedule;
import database.EntityDatabase;
import preferences.PreferenceStore;

public class LockSettingsRepository {
    /**
     * Source of ApplicationDetails rows, looked up by package name, and of IntruderDetails rows.
     */
    private EntityDatabase database;
    /**
     * Key-value store behind every setting here; each getter passes its own default for absent
     * keys.
     */
    private PreferenceStore preferences;

    public LockSettingsRepository(PreferenceStore preferences, EntityDatabase database) {
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Reads the first row matching the package, flips its lock flag and saves it back. This method
     * expects the row to exist, whereas isAppLocked and isAppInDatabase check for a null result.
     */
    public void toggleAppLock(String packageName) {
        ApplicationDetails appDetails = (ApplicationDetails) database.query(ApplicationDetails.class)
                .where("appPackageName = ?", packageName).first();
        appDetails.isLocked = !appDetails.isLocked;
        database.save(appDetails);
    }

    public String getLastUnlockedPackage() {
        return preferences.getString("Last_Unlocked_Package_Name", "");
    }

    public void saveLastUnlockedPackage(String lastUnlockedPackage) {
        preferences.putString("Last_Unlocked_Package_Name", lastUnlockedPackage);
    }

    /**
     * The default "0" matches the code that saveConsentStatus writes for UNKNOWN, so an unset
     * value reads as unknown.
     */
    public String getGdprConsentStatus() {
        return preferences.getString("GDPR_Consent_Status", "0");
    }

    /**
     * Stores consent as a digit string: UNKNOWN becomes "0", NON_PERSONALIZED "1" and PERSONALIZED
     * "2". Any other status matches no branch and leaves the stored value unchanged.
     */
    public void saveConsentStatus(ConsentStatus consentStatus) {
        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
            preferences.putString("GDPR_Consent_Status", "0");
        } else if (consentStatus.equals(ConsentStatus.NON_PERSONALIZED)) {
            preferences.putString("GDPR_Consent_Status", "1");
        } else if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
            preferences.putString("GDPR_Consent_Status", "2");
        }
    }

    public boolean isUserInEuropeanUnion() {
        return preferences.getBoolean("Is_User_In_European_Union", true);
    }

    public void setUserInEuropeanUnion(boolean isUserInEuropeanUnion) {
        preferences.putBoolean("Is_User_In_European_Union", isUserInEuropeanUnion);
    }

    /**
     * Stores the schedule's unlock time as the pattern value, clears the first-run flag if it is
     * still set, then marks "Pattern" as the lock type. Later reads of getLockType therefore
     * return "Pattern" until savePinLock runs.
     */
    public void savePatternLock(LockSchedule patternLock) {
        preferences.putString("Lock_Screen_Pattern_Value",
                patternLock.getUnlockTime());
        // Clearing the flag only writes false, so this check just skips a write the second time
        // onward.
        if (isFirstRun()) {
            clearFirstRunFlag();
        }
        saveLockType("Pattern");
    }

    /**
     * Mirrors savePatternLock for a PIN: it stores the profile's unlock time under the PIN key and
     * switches the lock type to "PIN".
     */
    public void savePinLock(LockProfile pin) {
        preferences.putString("Lock_Screen_Pin_Value", pin.getUnlockTime());
        if (isFirstRun()) {
            clearFirstRunFlag();
        }
        saveLockType("PIN");
    }

    public boolean isAutoStartEnabled() {
        return preferences.getBoolean("AutoStart_Enable_Status", false);
    }

    public void setAutoStartEnabled(boolean isAutoStartEnabled) {
        preferences.putBoolean("AutoStart_Enable_Status", isAutoStartEnabled);
    }

    public String getPatternValue() {
        return preferences.getString("Lock_Screen_Pattern_Value", "");
    }

    public void clearPatternValue() {
        preferences.putString("Lock_Screen_Pattern_Value", "");
    }

    public String getPinValue() {
        return preferences.getString("Lock_Screen_Pin_Value", "");
    }

    public void clearPinValue() {
        preferences.putString("Lock_Screen_Pin_Value", "");
    }

    /**
     * Defaults to true, so a fresh install reads as first run until a pattern or PIN is saved.
     */
    public boolean isFirstRun() {
        return preferences.getBoolean("Is_First_Run", true);
    }

    private void clearFirstRunFlag() {
        preferences.putBoolean("Is_First_Run", false);
    }

    public String getDelayLockDuration() {
        return preferences.getString("settings_pref_delay_lock_duration_key", "0");
    }

    /**
     * Reads the same key and default as getDefaultLockType, so the two always return the same
     * value. With no lock saved both return "PIN".
     */
    public String getLockType() {
        return preferences.getString("settings_pref_lock_type_key",
                "PIN");
    }

    public String getDefaultLockType() {
        return preferences.getString("settings_pref_lock_type_key",
                "PIN");
    }

    private void saveLockType(String lockType) {
        preferences.putString("settings_pref_lock_type_key", lockType);
    }

    public boolean isPremiumVersion() {
        return preferences.getBoolean("Is_Premium_Version", false);
    }

    public void setPremiumVersion(boolean isPremiumVersion) {
        preferences.putBoolean("Is_Premium_Version", isPremiumVersion);
    }

    public boolean isRandomKeyPadEnabled() {
        return preferences.getBoolean("settings_pref_random_key_pad_key", false);
    }

    public boolean isLockAfterScreenOffEnabled() {
        return preferences.getBoolean("settings_pref_lock_after_screen_off_key",
                true);
    }

    public boolean isFingerprintEnabled() {
        return preferences.getBoolean("settings_pref_enable_fingerprint_key",
                true);
    }

    public boolean isPatternStealthModeEnabled() {
        return preferences.getBoolean("settings_pref_pattern_stealth_mode_key",
                false);
    }

    /**
     * An empty set is the fallback, so the count is 0 when no profile list was ever saved.
     */
    public int getProfileCount() {
        Set<String> uniqueProfileList = new HashSet<>();
        Set<String> profileList = preferences.getStringSet("List_Of_Profiles",
                uniqueProfileList);
        return profileList.size();
    }

    /**
     * Writes a string set under any caller-chosen key; getSetByKey reads it back with an empty-set
     * default.
     */
    public void saveSet(String key, Set<String> set) {
        preferences.putStringSet(key, set);
    }

    public void saveProfileList(Set<String> profileList) {
        preferences.putStringSet("List_Of_Profiles", profileList);
    }

    public Set<String> getProfileList() {
        Set<String> uniqueProfileList = new HashSet<>();
        Set<String> profileList = preferences.getStringSet("List_Of_Profiles",
                uniqueProfileList);
        return profileList;
    }

    public Set<String> getSetByKey(String key) {
        Set<String> uniqueProfileList = new HashSet<>();
        return preferences.getStringSet(key, uniqueProfileList);
    }

    /**
     * A package with no row counts as unlocked, so this never fails for unknown packages.
     */
    public boolean isAppLocked(String appPackageName) {
        ApplicationDetails appDetails = (ApplicationDetails) database.query(ApplicationDetails.class)
                .where("appPackageName = ?", appPackageName).first();
        if (appDetails != null) {
            return appDetails.isLocked;
        } else {
            return false;
        }
    }

    /**
     * The URI string is stored as given under a fixed key.
     */
    public void saveDocumentUri(String uri) {
        preferences.putString("Document_URI_PERMISSION_STRING_URI", uri);
    }

    /**
     * Together with markAppDataUpdatedToDatabase, this acts as a one-way flag. It reads false
     * until the mark method runs once.
     */
    public boolean isAppDataUpdatedToDatabase() {
        return preferences.getBoolean("Is_Initial_App_Data_Updated_To_Database",
                false);
    }

    public void markAppDataUpdatedToDatabase() {
        preferences.putBoolean("Is_Initial_App_Data_Updated_To_Database", true);
    }

    /**
     * The stored value is a packed int, and the fixed default applies until a colour is saved.
     */
    public int getLockScreenBackgroundColor() {
        return preferences.getInt("settings_pref_lock_screen_background_key",
                -15575416);
    }

    /**
     * True exactly when a query by package name finds a row.
     */
    public boolean isAppInDatabase(String packageName) {
        ApplicationDetails appDetails = (ApplicationDetails) database.query(ApplicationDetails.class)
                .where("appPackageName = ?", packageName).first();
        return appDetails != null;
    }

    /**
     * Returns 0 when the package has no row, which is indistinguishable from a stored time of 0.
     */
    public long getAppLastUsedTime(String packageName) {
        ApplicationDetails appDetails = (ApplicationDetails) database.query(ApplicationDetails.class)
                .where("appPackageName = ?", packageName).first();
        if (appDetails != null) {
            return appDetails.appLastUsedTime;
        } else {
            return 0;
        }
    }

    /**
     * When no row exists for the package, nothing is created and the call does nothing.
     */
    public void setAppLastUsedTime(String packageName, long time) {
        ApplicationDetails appDetails = (ApplicationDetails) database.query(ApplicationDetails.class)
                .where("appPackageName = ?", packageName).first();
        if (appDetails != null) {
            appDetails.appLastUsedTime = time;
            database.save(appDetails);
        }
    }

    public int getLastAppVersion() {
        return preferences.getInt("Last_App_Version", 0);
    }

    public void saveLastAppVersion(int lastAppVersion) {
        preferences.putInt("Last_App_Version", lastAppVersion);
    }

    public boolean isIntruderDetectionEnabled() {
        return preferences.getBoolean("settings_pref_intruder_detection_key",
                true);
    }

    /**
     * Sorted by _id descending, so records with higher ids come first.
     */
    public List getAllIntruderDetails() {
        List intruderDetails = database.query(IntruderDetails.class).orderBy("_id desc").list();
        return intruderDetails;
    }

    /**
     * Deletes each record in its own call, in list order; an empty list deletes nothing.
     */
    public void deleteIntruderDetails(List<IntruderDetails> intruderDetails) {
        for (int i = 0; i < intruderDetails.size(); i++) {
            database.delete(intruderDetails.get(i));
        }
    }

    /**
     * Returns the id that save produces. That id is what addNotifiedIntruderPhoto expects for
     * tracking the record.
     */
    public Long insertIntruderDetails(IntruderDetails intruderDetails) {
        return database.save(intruderDetails);
    }

    public void updateIntruderDetails(List<?> intruderDetails) {
        database.updateAll(intruderDetails);
    }

    /**
     * Ids are kept as decimal strings. An empty set is returned when none are pending.
     */
    public Set<String> getNotifiedIntruderPhotos() {
        Set<String> uniqueProfileList = new HashSet<>();
        return preferences.getStringSet("Intruder_Photos_To_Be_Notified",
                uniqueProfileList);
    }

    /**
     * Loads each pending record by parsing its id string, so "42" is looked up as 42L. Every entry
     * must be numeric or Long.parseLong throws. The list follows the set's iteration order, not
     * insertion order.
     */
    public List getNotifiedIntruderDetails() {
        List<IntruderDetails> intruderDetails = new ArrayList<>();
        Set<String> intruderPhotosToBeNotified = getNotifiedIntruderPhotos();
        for (String intruderDetailsId : intruderPhotosToBeNotified) {
            intruderDetails.add((IntruderDetails) database.find(IntruderDetails.class,
                    Long.parseLong(intruderDetailsId)));
        }
        return intruderDetails;
    }

    /**
     * Converts the id to a string (42L becomes "42"), adds it to the current set and writes the
     * set back. Because it is a set, adding the same id twice keeps one entry.
     */
    public void addNotifiedIntruderPhoto(Long intruderPhotoId) {
        Set<String> intruderPhotoIds = getNotifiedIntruderPhotos();
        intruderPhotoIds.add(intruderPhotoId + "");
        preferences.putStringSet("Intruder_Photos_To_Be_Notified",
                intruderPhotoIds);
    }

    /**
     * Replaces the pending ids with a new empty set, so getNotifiedIntruderDetails then returns an
     * empty list.
     */
    public void clearNotifiedIntruderPhotos() {
        preferences.putStringSet("Intruder_Photos_To_Be_Notified",
                new HashSet<>());
    }

    public boolean isForegroundNotificationEnabled() {
        return preferences.getBoolean(
                "settings_pref_foreground_notification_key", true);
    }

    public boolean isLastUnlockTimeEnabled() {
        return preferences.getBoolean(
                "settings_pref_last_unlock_time_key", true);
    }

    public boolean isFullScreenAdEnabled() {
        return preferences.getBoolean("is_full_screen_ad_enabled", true);
    }

    public boolean isInmobiInterstitialAdsEnabled() {
        return preferences.getBoolean("is_inmobi_interstitial_ads_enabled", true);
    }

    public boolean isInmobiBannerAdsEnabled() {
        return preferences.getBoolean("is_inmobi_banner_ads_enabled", true);
    }

    public long getLastBannerAdsClickedTime() {
        return preferences.getLong("Last_Banner_Ads_Clicked_Time", 0);
    }

    public void saveLastBannerAdsClickedTime(long time) {
        preferences.putLong("Last_Banner_Ads_Clicked_Time", time);
    }

    public boolean isNewAppSuggestionEnabled() {
        return preferences.getBoolean(
                "settings_pref_new_app_install_lock_suggestions_key", false);
    }

    public boolean isVibrateFeedbackEnabled() {
        return preferences.getBoolean(
                "settings_pref_vibrate_feedback_key", false);
    }

    /**
     * Generic string access for arbitrary keys; an unset key reads as an empty string.
     */
    public String getPreferenceValue(String key) {
        return preferences.getString(key, "");
    }

    public void savePreference(String key, String value) {
        preferences.putString(key, value);
    }

    /**
     * Removes the same way as removeSetting; both delete the key outright rather than writing a
     * default.
     */
    public void removePreference(String key) {
        preferences.remove(key);
    }

    public Set getWifiLockSettings() {
        Set<String> uniqueWifiLockSettings = new HashSet<>();
        Set<String> wiFiLockSettings = preferences.getStringSet(
                "List_Of_WiFi_Lock_Settings", uniqueWifiLockSettings);
        return wiFiLockSettings;
    }

    public void saveWifiLockSettings(Set<String> wiFiLockSettingsSet) {
        preferences.putStringSet("List_Of_WiFi_Lock_Settings",
                wiFiLockSettingsSet);
    }

    /**
     * The key is the prefix plus a space plus the SSID. For example, SSID "Home" reads
     * "On_Connected Home", and an unset action reads as "".
     */
    public String getOnConnectedAction(String wiFiSsid) {
        String action = "On_Connected " + wiFiSsid;
        return preferences.getString(action, "");
    }

    /**
     * Uses the same key scheme as getOnConnectedAction, so the SSID must match exactly, including
     * case and spaces.
     */
    public void saveOnConnectedAction(String wiFiSsid, String action) {
        String wiFiSsidAction = "On_Connected " + wiFiSsid;
        preferences.putString(wiFiSsidAction, action);
    }

    /**
     * Key is "On_Disconnected " followed by the SSID. For example, "Home" becomes "On_Disconnected
     * Home".
     */
    public String getOnDisconnectedAction(String wiFiSsid) {
        String action = "On_Disconnected " + wiFiSsid;
        return preferences.getString(action, "");
    }

    public void saveOnDisconnectedAction(String wiFiSsid, String action) {
        String wiFiSsidAction = "On_Disconnected " + wiFiSsid;
        preferences.putString(wiFiSsidAction, action);
    }

    public void removeSetting(String key) {
        preferences.remove(key);
    }

    /**
     * Builds both per-SSID keys the same way the getters do and removes them, clearing the
     * connected and disconnected actions together.
     */
    public void removeConnectionActions(String wiFiSsid) {
        String actionOnConnected = "On_Connected " + wiFiSsid;
        String actionOnDisconnected = "On_Disconnected " + wiFiSsid;
        preferences.remove(actionOnConnected);
        preferences.remove(actionOnDisconnected);
    }

    public void saveCurrentWifiSsid(String ssid) {
        preferences.putString("Currently_Connected_WiFi_SSID", ssid);
    }

    public String getCurrentWifiSsid() {
        return preferences.getString("Currently_Connected_WiFi_SSID", "");
    }

    /**
     * When no list was saved, this falls back to the two default times from
     * getDefaultTimeLockTimes.
     */
    public Set getTimeLockSettings() {
        Set<String> defaultTimeLockTimes = getDefaultTimeLockTimes();
        Set<String> timeLockSettings = preferences.getStringSet(
                "List_Of_Time_Lock_Settings", defaultTimeLockTimes);
        return timeLockSettings;
    }

    public void saveTimeLockSettings(Set<String> timeLockSettingsSet) {
        preferences.putStringSet("List_Of_Time_Lock_Settings",
                timeLockSettingsSet);
    }

    /**
     * Builds a new set on each call, so a caller that changes it does not alter later defaults.
     */
    public Set getDefaultTimeLockTimes() {
        return new HashSet<String>(Arrays.asList("06:00","20:00"));
    }

    /**
     * Unlike getTimeLockSettings, this falls back to an empty set rather than the default times.
     */
    public Set getEnabledTimeLockSettings() {
        Set<String> uniqueTimeLockSettings = new HashSet<>();
        Set<String> timeLockSettings = preferences.getStringSet(
                "List_Of_Enabled_Time_Lock_Settings", uniqueTimeLockSettings);
        return timeLockSettings;
    }

    public void saveEnabledTimeLockSettings(Set<String> timeLockSettingsSet) {
        preferences.putStringSet("List_Of_Enabled_Time_Lock_Settings",
                timeLockSettingsSet);
    }

    public String getCurrentTimeLockSettingsName() {
        return preferences.getString(
                "Currently_Enabled_Time_Lock_Settings_Name", "");
    }

    public void saveCurrentTimeLockSettingsName(String name) {
        preferences.putString(
                "Currently_Enabled_Time_Lock_Settings_Name", name);
    }

    /**
     * "None" is returned when no modifier type was saved.
     */
    public String getSpecialPinModifierType() {
        return preferences.getString("special_pin_modifier_type",
                "None");
    }

    /**
     * The offset is stored as a string; "0" is returned when unset.
     */
    public String getModifierOffsetValue() {
        return preferences.getString(
                "modifier_type_offset_value_key", "0");
    }

    /**
     * Returns 0 when no screen-off time was recorded. This class only reads the value and never
     * writes it.
     */
    public long getLastScreenOffTime() {
        return preferences.getLong("Last_Screen_Off_Time", 0);
    }

    public List getAllApplicationDetails() {
        List appDetails = database.query(ApplicationDetails.class).list();
        return appDetails;
    }

    /**
     * Saves the given row as-is, so the caller is responsible for all field values.
     */
    public void updateApplicationDetails(ApplicationDetails appDetails) {
        database.save(appDetails);
    }

    /**
     * The package name is bound as a placeholder argument, and every matching row is deleted.
     */
    public void deleteApplicationDetails(String packageName) {
        database.deleteWhere(ApplicationDetails.class, "appPackageName = ?",
                new String[]{packageName});
    }
}
