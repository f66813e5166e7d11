/*
 * An edit-text preference that accepts only digit strings as the offset. Valid text is stored and
 * shown in the summary. Anything else stores "0", shows a toast and puts 0 in the summary.
 */
package com.bravofen.theapplock.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.preference.EditTextPreference;

public class OffsetValueEditPreference extends EditTextPreference {

    public OffsetValueEditPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OffsetValueEditPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(String text) {

        // The pattern requires one or more ASCII digits and nothing else. For example, "007" and
        // "120" are stored as typed, while "", "-5" and "1.5" fall through to the "0" branch.
        if (text.matches("[0-9]+")) {
            super.setText(text);
            setSummary(String.format(getContext().getString(com.bravofen.theapplock.R.string.app_contexts_offset_summary), text));
        } else {
            super.setText("0");
            Toast.makeText(getContext(), getContext().getString(com.bravofen.theapplock.R.string.invalid_offset_str), Toast.LENGTH_SHORT).show();
            setSummary(String.format(getContext().getString(com.bravofen.theapplock.R.string.app_contexts_offset_summary), "0"));
        }
    }
}
