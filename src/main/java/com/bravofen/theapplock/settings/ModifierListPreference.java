/*
 * A list preference whose dependent preferences are enabled only while its selected value is
 * exactly "Offset". setValue re-evaluates that rule and notifies dependents whenever the stored
 * value changes.
 */
package com.bravofen.theapplock.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class ModifierListPreference extends ListPreference {

    /**
     * The only value that enables dependents. The comparison is exact and case-sensitive.
     */
    private String dependentValue = "Offset";

    public ModifierListPreference(Context context) {
        super(context);
    }

    public ModifierListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModifierListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ModifierListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean shouldDisableDependents() {

        boolean shouldDisableDependents = super.shouldDisableDependents();
        String key = getValue();
        // For example, "Offset" returns false and enables dependents, while null or any other
        // value returns true and disables them.
        return shouldDisableDependents || key == null || !key.equals(dependentValue);
    }

    @Override
    public void setValue(String value) {

        // The previous value is captured before the superclass stores the new one. Without this,
        // the comparison could not detect a change.
        final String oldValue = getValue();
        super.setValue(value);
        if (!value.equals(oldValue)) {
            notifyDependencyChange(shouldDisableDependents());
        }
    }
}
