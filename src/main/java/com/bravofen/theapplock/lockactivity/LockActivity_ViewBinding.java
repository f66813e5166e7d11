/*
 * Butter Knife binding for LockActivity. The constructor looks up each required view in the given
 * hierarchy by resource id and assigns it to the activity's fields. It also wires the
 * overlay-permission grant button to the activity's click handler. unbind() clears those same
 * fields so the activity stops referencing its views. The source view must already contain the
 * whole layout when the constructor runs, because every lookup is required.
 */
package com.bravofen.theapplock.lockactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.inmobi.ads.InMobiBanner;
import com.bravofen.theapplock.R;

import io.fotoapparat.view.CameraView;

public class LockActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after the first unbind(), which turns any later unbind()
     * into a no-op.
     */
    private LockActivity target;

    public LockActivity_ViewBinding(LockActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view has a different class. A layout change that drops or
        // retypes any of these views therefore fails here at bind time, not later on use.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_lock_layout, "field 'parentLayout'", RelativeLayout.class);
        target.lockedAppIcon = Utils.findRequiredViewAsType(source, R.id.locked_app_image, "field 'lockedAppIcon'", ImageView.class);
        target.pinLockView = Utils.findRequiredViewAsType(source, R.id.lock_activity_pin_lock_view, "field 'pinLockView'", PinLockView.class);
        target.pinLockIndicators = Utils.findRequiredViewAsType(source, R.id.lock_activity_indicator_dots, "field 'pinLockIndicators'", IndicatorDots.class);
        target.fingerPrintImageView = Utils.findRequiredViewAsType(source, R.id.finger_print_icon_image_view, "field 'fingerPrintImageView'", ImageView.class);
        target.batteryLevelImgView = Utils.findRequiredViewAsType(source, R.id.lock_activity_battery_level_img_view, "field 'batteryLevelImgView'", ImageView.class);
        target.batteryLevelTextView = Utils.findRequiredViewAsType(source, R.id.lock_activity_battery_level_text_view, "field 'batteryLevelTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.lock_activity_time_view, "field 'timeTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.lock_activity_date_view, "field 'dateTextView'", TextView.class);
        target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.intruder_camera_view, "field 'cameraPreview'", CameraView.class);
        target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
        target.lockActivityInMobiBannerAdView = Utils.findRequiredViewAsType(source, R.id.lock_activity_inmobi_banner_ad_view, "field 'lockActivityInMobiBannerAdView'", InMobiBanner.class);
        target.lockActivityBannerAdsLayout = Utils.findRequiredViewAsType(source, R.id.lock_activity_banner_ad_layout, "field 'lockActivityBannerAdsLayout'", FrameLayout.class);
        target.facebookBannerAdsContainer = Utils.findRequiredViewAsType(source, R.id.facebook_banner_container, "field 'facebookBannerAdsContainer'", LinearLayout.class);
        target.overlayPermissionHintLayout = Utils.findRequiredViewAsType(source, R.id.lock_activity_overlay_permission_hint_layout, "field 'overlayPermissionHintLayout'", RelativeLayout.class);
        // The button itself is not stored in a field; only its click listener is set.
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so
        // rapid repeated taps reach the handler once.
        Utils.findRequiredView(source, R.id.lock_activity_overlay_permission_grant_button, "method 'onOverlayPermissionHintGrantButtonClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onOverlayPermissionHintGrantButtonClicked();
                    }
                });
    }

    @Override
    public void unbind() {
        LockActivity target = this.target;
        if (target == null) return;
        // Clearing the field before the views are nulled makes every later unbind() return at the
        // null check above.
        this.target = null;
        // Each field assigned in the constructor is cleared here. A view added to the binding
        // needs a matching null assignment in this method.
        target.parentLayout = null;
        target.lockedAppIcon = null;
        target.pinLockView = null;
        target.pinLockIndicators = null;
        target.fingerPrintImageView = null;
        target.batteryLevelImgView = null;
        target.batteryLevelTextView = null;
        target.timeTextView = null;
        target.dateTextView = null;
        target.cameraPreview = null;
        target.patternLockView = null;
        target.lockActivityInMobiBannerAdView = null;
        target.lockActivityBannerAdsLayout = null;
        target.facebookBannerAdsContainer = null;
        target.overlayPermissionHintLayout = null;
    }
}
