/*
 * Connects a ManageProfileAppViewHolder to its row layout: the constructor looks up the row
 * container, icon, name text and lock animation views, stores them into the holder's fields and
 * routes clicks on the container to onAppLayoutClicked. A missing id or wrong view type makes the
 * lookup fail at once instead of leaving a null field.
 */
package com.bravofen.theapplock.manageprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class ManageProfileAppViewHolder_ViewBinding implements Unbinder {
    public ManageProfileAppViewHolder_ViewBinding(ManageProfileAppViewHolder target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.app_layout, "field 'appDetailsLayout' and method 'onAppLayoutClicked'");
        target.appDetailsLayout = Utils.castView(view, R.id.app_layout, "field 'appDetailsLayout'", RelativeLayout.class);
        // Debounced so a quick double tap does not toggle the app twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAppLayoutClicked();
            }
        });
        target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
        target.appNameTextView = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appNameTextView'", TextView.class);
        target.appLockStatusView = Utils.findRequiredViewAsType(source, R.id.app_lock_status, "field 'appLockStatusView'", LottieAnimationView.class);
    }

    public void unbind() {
    }
}
