/*
 * Checks how LockPreferences builds the current PIN from a lock type, a PIN modifier and an offset
 * kept in the repository. The clock, date, month and battery parts are fixed at 09:45, 07, 03 and
 * 85. Each case saves its three settings, then gets preferences over that repository from a
 * LockComponentFactory.
 */
package app.lock.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.consent.ConsentModule;
import app.lock.LockSettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class LockPreferencesImplTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private LockPreferences preferences(String lockType, String modifier, String offset) {
        ConsentModule module = new ConsentModule(context);
        LockSettingsRepository repository = module.createSession(
                module.createPreferenceStore(module.providePreferences(context)),
                module.createRepository(module.createDatabase(context)));
        // All three settings are saved as strings, including the numeric offset.
        repository.savePreference("settings_pref_lock_type_key", lockType);
        repository.savePreference("special_pin_modifier_type", modifier);
        repository.savePreference("modifier_type_offset_value_key", offset);
        LockPreferences preferences = new LockComponentFactory().createPreferences(repository);
        preferences.setTimePart("09:45");
        preferences.setDatePart("07");
        preferences.setMonthPart("03");
        preferences.setBatteryPinPart("85");
        return preferences;
    }

    @Test
    public void specialPinsAreBuiltFromTheClockDateAndBatteryWithTheirModifier() {
        // With no modifier, each type joins two parts: 09 and 45, 07 and 03, or battery 85
        // followed by hours 09.
        assertEquals("0945", preferences("Hours_And_Minutes", "None", "0").getCurrentPin());
        assertEquals("0703", preferences("Date_And_Month", "None", "0").getCurrentPin());
        assertEquals("8509", preferences("BatteryPin_And_Hours", "None", "0").getCurrentPin());
        // Reverse turns 0945 into 5490, and Offset adds 12 to 945 to give 957, padded back to four
        // digits as 0957.
        assertEquals("5490", preferences("Hours_And_Minutes", "Reverse", "0").getCurrentPin());
        assertEquals("0957", preferences("Hours_And_Minutes", "Offset", "12").getCurrentPin());
        // A five-digit sum keeps its last four digits, so the four-digit pad can still enter it.
        assertEquals("0044", preferences("Hours_And_Minutes", "Offset", "9099").getCurrentPin());
        // A plain PIN ignores the modifier.
        repositoryPin("2468");
        // 2468 was saved under Lock_Screen_Pin_Value just before, and the PIN lock type returns it
        // unchanged.
        assertEquals("2468", preferences("PIN", "Reverse", "0").getCurrentPin());
    }

    private void repositoryPin(String pin) {
        ConsentModule module = new ConsentModule(context);
        // Writes through a separate repository; preferences built afterwards still read the value
        // because both use the same preference file.
        module.createSession(module.createPreferenceStore(module.providePreferences(context)),
                module.createRepository(module.createDatabase(context)))
                .savePreference("Lock_Screen_Pin_Value", pin);
    }
}
