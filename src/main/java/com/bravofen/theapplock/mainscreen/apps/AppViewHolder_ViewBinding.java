/*
 * Wires an AppViewHolder to the views of its row layout, looking each field up by resource id, and
 * undoes this in unbind by clearing the fields.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class AppViewHolder_ViewBinding implements Unbinder {
    private AppViewHolder target;

    public AppViewHolder_ViewBinding(final AppViewHolder target, View source) {
        this.target = target;
        View view;
        // The row container is fetched once, assigned to appDetailsLayout as a RelativeLayout and
        // given a click listener that calls onAppLayoutClicked, so the whole row acts as the
        // toggle.
        view = butterknife.b.c_2.a(source, R.id.app_layout, "field 'appDetailsLayout' and method 'onAppLayoutClicked'");
        target.appDetailsLayout = butterknife.b.c_2.a(view, R.id.app_layout, "field 'appDetailsLayout'", RelativeLayout.class);
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View p0) {
                target.onAppLayoutClicked();
            }
        });
        target.appIcon = butterknife.b.c_2.c(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
        target.appNameTextView = butterknife.b.c_2.c(source, R.id.app_name, "field 'appNameTextView'", TextView.class);
        target.appLockStatusView = butterknife.b.c_2.c(source, R.id.app_lock_status, "field 'appLockStatusView'", LottieAnimationView.class);
        target.appLastOpenedTextView = butterknife.b.c_2.c(source, R.id.app_last_unlock_time_text_view, "field 'appLastOpenedTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AppViewHolder target = this.target;
        // A second unbind finds target null and returns, so repeated calls do nothing.
        if (target == null) {
            return;
        }
        // The binding drops its reference before the fields are nulled, so neither side holds the
        // views afterwards.
        this.target = null;
        target.appDetailsLayout = null;
        target.appIcon = null;
        target.appNameTextView = null;
        target.appLockStatusView = null;
        target.appLastOpenedTextView = null;
    }
}
