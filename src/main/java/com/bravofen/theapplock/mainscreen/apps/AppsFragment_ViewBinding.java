/*
 * Connects an AppsFragment to the views of its list layout: plain fields are looked up by resource
 * id, and four clickable views each get a listener forwarding to the matching fragment handler.
 * The constructor does all the work, so the fragment's fields are usable only after it runs.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravofen.theapplock.R;

public class AppsFragment_ViewBinding implements Unbinder {
    public AppsFragment_ViewBinding(AppsFragment target, View source) {
        target.appsRecyclerView = butterknife.b.c_2.c(source, R.id.frag_apps_recyclerview, "field 'appsRecyclerView'", RecyclerView.class);
        target.autoStartEnableHintTextView = butterknife.b.c_2.c(source, R.id.autostart_hint_textview, "field 'autoStartEnableHintTextView'", TextView.class);
        View view;
        // For each clickable view the same view is fetched once, then cast for the field, and the
        // listener is attached to that view, so field and click target are always the same widget.
        view = butterknife.b.c_2.a(source, R.id.autostart_enable_button, "field 'autoStartEnableButton' and method 'onEnableButtonClicked'");
        target.autoStartEnableButton = butterknife.b.c_2.a(view, R.id.autostart_enable_button, "field 'autoStartEnableButton'", Button.class);
        // The enable button's clicks go to onEnableButtonClicked, which opens the settings
        // component chosen by showAutoStartHint.
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View p0) {
                target.onEnableButtonClicked();
            }
        });
        // The auto-start hint container is bound from a layout id whose name differs from the
        // field's; showAutoStartHint and the slide-out animation act on it.
        target.autoStartHintLayout = butterknife.b.c_2.c(source, R.id.xiaomi_and_huawei_hint_layout, "field 'autoStartHintLayout'", RelativeLayout.class);
        view = butterknife.b.c_2.a(source, R.id.autostart_close_button, "field 'autoStartCloseButton' and method 'onAutoStartHintCloseButtonClicked'");
        target.autoStartCloseButton = butterknife.b.c_2.a(view, R.id.autostart_close_button, "field 'autoStartCloseButton'", ImageButton.class);
        // Closing the hint marks lock enabled and slides the container out.
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View p0) {
                target.onAutoStartHintCloseButtonClicked();
            }
        });
        // The loading overlay bound here is hidden by onAppsLoaded.
        target.appLoadingAnimationLayout = butterknife.b.c_2.c(source, R.id.app_list_loading_animation_view, "field 'appLoadingAnimationLayout'", FrameLayout.class);
        target.usageStatisticPermissionHintLayout = butterknife.b.c_2.c(source, R.id.usage_statistic_permission_hint_layout, "field 'usageStatisticPermissionHintLayout'", RelativeLayout.class);
        view = butterknife.b.c_2.a(source, R.id.usage_statistic_permission_grant_button, "field 'usageStatisticGrantButton' and method 'onUsageStatisticGrantButtonClicked'");
        target.usageStatisticGrantButton = butterknife.b.c_2.a(view, R.id.usage_statistic_permission_grant_button, "field 'usageStatisticGrantButton'", Button.class);
        // Opens the usage access settings screen, with no result callback.
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View p0) {
                target.onUsageStatisticGrantButtonClicked();
            }
        });
        // This banner is hidden in onResume or onActivityResult once overlay drawing is allowed.
        target.overlayPermissionHintLayout = butterknife.b.c_2.c(source, R.id.overlay_permission_hint_layout, "field 'overlayPermissionHintLayout'", RelativeLayout.class);
        view = butterknife.b.c_2.a(source, R.id.overlay_permission_grant_button, "field 'overlayPermissionButton' and method 'onOverlayPermissionGrantButtonClicked'");
        target.overlayPermissionButton = butterknife.b.c_2.a(view, R.id.overlay_permission_grant_button, "field 'overlayPermissionButton'", Button.class);
        // Starts the overlay settings screen for a result.
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View p0) {
                target.onOverlayPermissionGrantButtonClicked();
            }
        });
    }
}
