/*
 * Binds the about screen's views to an AboutActivity. The constructor finds the toolbar and the
 * version label in the given root view and stores them on the activity's fields. It then sets
 * click listeners that send the feedback, translate and privacy-policy buttons to the activity's
 * handler methods. A required view that is missing, or that has the wrong type, makes the lookup
 * throw, so the layout must contain all five ids.
 */
package com.bravofen.theapplock.about;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.aboutActivityToolbar = Utils.findRequiredViewAsType(source, R.id.about_activity_toolbar, "field 'aboutActivityToolbar'", Toolbar.class);
        target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.about_activity_version_number_textview, "field 'appVersionTextView'", TextView.class);
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // runs the handler once.
        Utils.findRequiredView(source, R.id.about_activity_send_feedback_button, "method 'onFeedbackButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackButtonClicked();
            }
        });
        Utils.findRequiredView(source, R.id.about_activity_translate_button, "method 'onTranslateButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTranslateButtonClicked();
            }
        });
        Utils.findRequiredView(source, R.id.about_activity_privacy_policy_button, "method 'onPrivacyPolicyButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyPolicyButtonClicked();
            }
        });
    }

    /**
     * Nothing is cleared here, so the activity keeps its view fields and the listeners stay
     * attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
