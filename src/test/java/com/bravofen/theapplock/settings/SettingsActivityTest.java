/*
 * Robolectric tests of SettingsActivity's preference fragment. Each test seeds shared preferences
 * through ConsentModule and opens the activity with open(). It then changes preferences through
 * the fragment and reads the outcome back with store(). The tests cover three areas: switching the
 * lock type, validating the offset field, and the side effects of the colour, notification and
 * intruder settings.
 */
package com.bravofen.theapplock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.bravofen.theapplock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh repository on each call over the same preferences and database, so every read
     * sees what has been committed so far.
     */
    private LockSettingsRepository store() {
        ConsentModule module = new ConsentModule(app);
        return module.createSession(module.createPreferenceStore(module.providePreferences(app)),
                module.createRepository(module.createDatabase(app)));
    }

    /**
     * setup() drives the activity through create, start and resume; idling the looper lets pending
     * fragment work finish before the fragment is looked up by its container id.
     */
    private SettingsActivity.SettingsFragment open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_fragment_container);
    }

    @Test
    public void switchingToPatternClearsThePinAndOpensThePatternSetup() {
        // The seed is a PIN lock with PIN 1234 and one Wi-Fi lock entry named Home.
        new ConsentModule(app).providePreferences(app).edit()
                .putString("settings_pref_lock_type_key", "PIN").putString("Lock_Screen_Pin_Value", "1234")
                .putStringSet("List_Of_WiFi_Lock_Settings", Collections.singleton("Home")).commit();
        SettingsActivity.SettingsFragment fragment = open();
        // Every listed key must resolve to a preference; the key string is the failure message, so
        // a failure names the missing key.
        for (int key : new int[]{R.string.settings_pref_lock_type_key, R.string.settings_pref_modifier_type_key,
                R.string.modifier_type_offset_value_key, R.string.settings_pref_delayed_lock_key,
                R.string.settings_pref_relock_after_screen_off_key, R.string.settings_pref_pattern_lock_stealth_mode_key,
                R.string.settings_pref_random_keyboard_key, R.string.settings_pref_vibrate_feedback_key,
                R.string.settings_pref_lock_screen_background_key, R.string.settings_pref_intruder_detection_key,
                R.string.settings_pref_last_unlock_time_key}) {
            assertNotNull(app.getString(key), fragment.findPreference(app.getString(key)));
        }
        // The Wi-Fi lock entry opens WiFiLockActivity through the intent attached to it rather
        // than through a value.
        assertEquals("com.bravofen.theapplock.wifilock.WiFiLockActivity", fragment.findPreference(
                app.getString(R.string.settings_pref_wifi_based_lock_key)).getIntent().getComponent().getClassName());

        LockTypePreference lockType = fragment.findPreference(app.getString(R.string.settings_pref_lock_type_key));
        // Setting the value through the preference persists it; the looper is then idled so the
        // work this change causes has run.
        lockType.setValue("Pattern");
        shadowOf(Looper.getMainLooper()).idle();

        // After the switch to Pattern, the stored PIN is the empty string, not null.
        assertEquals("", store().getPinValue());
        // The next started activity must be the intro screen, with the setup type "Pattern" in its
        // extras.
        Intent setup = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bravofen.theapplock.intro.AppIntroActivity", setup.getComponent().getClassName());
        assertEquals("Pattern", setup.getStringExtra("App_Intro_Setup_Type"));
    }

    @Test
    public void offsetStoresANumberAndRefusesANonNumber() {
        // With the Hours_And_Minutes lock type and the Offset modifier seeded, the offset field
        // starts out enabled.
        new ConsentModule(app).providePreferences(app).edit().putString("settings_pref_lock_type_key", "Hours_And_Minutes")
                .putString("special_pin_modifier_type", "Offset").commit();
        SettingsActivity.SettingsFragment fragment = open();
        OffsetValueEditPreference offset = fragment.findPreference(app.getString(R.string.modifier_type_offset_value_key));
        assertTrue(offset.isEnabled());

        // A numeric text such as "3" is stored unchanged and shows no toast.
        offset.setText("3");
        assertEquals("Offset", store().getSpecialPinModifierType());
        assertEquals("3", store().getModifierOffsetValue());
        assertNull(ShadowToast.getLatestToast());

        // A non-number such as "x" leaves "0" stored and shows the invalid_offset_str toast.
        offset.setText("x");
        assertEquals("0", store().getModifierOffsetValue());
        assertEquals(app.getString(R.string.invalid_offset_str), ShadowToast.getTextOfLatestToast());

        ListPreference lockType = fragment.findPreference(app.getString(R.string.settings_pref_lock_type_key));
        // No looper idle follows, so the modifier type preference must be disabled synchronously
        // when the lock type becomes PIN.
        lockType.setValue("PIN");
        assertFalse(fragment.findPreference(app.getString(R.string.settings_pref_modifier_type_key)).isEnabled());
    }

    @Test
    public void colourIsStoredAsAnIntNotificationStartsTheServiceAndRefusedCameraTurnsSelfieOff() {
        SettingsActivity.SettingsFragment fragment = open();
        // The default colour is -15575416. The list value "-16777216" (0xFF000000, opaque black)
        // must come back from the store as that int, not as a string.
        assertEquals(-15575416, store().getLockScreenBackgroundColor());
        ListPreference colour = fragment.findPreference(app.getString(R.string.settings_pref_lock_screen_background_key));
        colour.setValue("-16777216");
        assertEquals(-16777216, store().getLockScreenBackgroundColor());

        String notification = app.getString(R.string.settings_pref_foreground_notification_key);
        // SharedPreferences reports a key as changed only when its value differs, so it is set to
        // false first to make the write of true a real change.
        fragment.getPreferenceManager().getSharedPreferences().edit().putBoolean(notification, false).commit();
        fragment.getPreferenceManager().getSharedPreferences().edit().putBoolean(notification, true).commit();
        assertEquals("com.bravofen.theapplock.mainscreen.apps.services.LockService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        SwitchPreferenceCompat intruder = fragment.findPreference(app.getString(R.string.settings_pref_intruder_detection_key));
        // Switched off and then on so that turning it on is a change. No camera permission is
        // granted in this test, so after idling the setting ends up stored as off.
        intruder.setChecked(false);
        intruder.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store().isIntruderDetectionEnabled());
    }
}
