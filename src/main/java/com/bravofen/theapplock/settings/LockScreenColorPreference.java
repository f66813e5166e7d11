package com.bravofen.theapplock.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * List of lock-screen colours. The entry values are colour ints written as text; the choice is
 * stored as an int, which is what the lock screen reads.
 */
public class LockScreenColorPreference extends ListPreference {

    public LockScreenColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // The default is null once a value is stored (see Preference.dispatchSetInitialValue).
        return String.valueOf(getPersistedInt(defaultReturnValue == null ? 0 : Integer.parseInt(defaultReturnValue)));
    }
}
