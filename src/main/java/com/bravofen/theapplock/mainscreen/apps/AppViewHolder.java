/*
 * Binds one app row of a list and turns a tap on it into a lock toggle, gated on device
 * permissions. Setters from the row-view interface fill the icon, name, package and lock state,
 * while the presenter answers the permission checks and receives the tapped package along with a
 * load-listener notification. When a permission is missing, the tap instead opens an info dialog
 * whose OK button sends the user to the matching system settings screen and may then launch a hint
 * activity one second later. Context must be set before any tap, since the dialogs, analytics and
 * hint launch all use it.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.hintlayout.HintGifActivity;

public class AppViewHolder extends RecyclerView.e0 implements AppRowView {

    @BindView
    ImageView appIcon;

    @BindView
    TextView appNameTextView;

    @BindView
    TextView appLastOpenedTextView;

    @BindView
    LottieAnimationView appLockStatusView;

    @BindView
    RelativeLayout appDetailsLayout;

    /**
     * Mirrors the lock state shown by the animation; the click handler flips it before passing the
     * package to the presenter.
     */
    private boolean locked;
    private String packageName;
    /**
     * Set through setContext; the dialog code casts it to Activity, so it must be an Activity
     * context.
     */
    private Context context;
    private AppsView presenter;

    AppViewHolder(View itemView, AppsView presenter) {
        super(itemView);
        ButterKnife.a(this, itemView);
        this.presenter = presenter;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setIcon(Drawable drawable) {
        appIcon.setImageDrawable(drawable);
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
        // Keeps the animation in step with the new state, so a reused holder never shows the
        // previous row's state.
        updateLockStatusAnimation();
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setAppName(String appName) {
        appNameTextView.setText(appName);
    }

    @Override
    public void setLastUsedText(String lastUsedText) {
        appLastOpenedTextView.setVisibility(View.VISIBLE);
        appLastOpenedTextView.setText(lastUsedText);
    }

    @OnClick
    public void onAppLayoutClicked() {
        // The service start runs on every tap, whether or not the permissions below are granted.
        presenter.startLockService();
        // Below Lollipop no permission check runs; from Lollipop on, both usage stats and overlay
        // drawing must be allowed for the toggle to happen.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                || (presenter.hasUsageStatsPermission() && presenter.canDrawOverlays())) {
            locked = !locked;
            updateLockStatusAnimation();
            presenter.setPinCode(packageName);
            presenter.notifyLoadListener();

            //Log Event
            logLockStatusChange();
        } else {
            // Usage stats is checked first, so at most one dialog opens per tap and the overlay
            // dialog appears only once usage stats is granted.
            if (!presenter.hasUsageStatsPermission()) {
                com.bumptech.glide.b_2.d(context)
                        .d()
                        .a(Integer.valueOf(R.drawable.ultra_lock_usage_statistics_helper_gif))
                        .O();
                showUsageAccessDialog(context);
                logEvent("UA_Permission_Missing");
            } else if (!presenter.canDrawOverlays()) {
                com.bumptech.glide.b_2.d(context)
                        .d()
                        .a(Integer.valueOf(R.drawable.ultra_lock_system_overlay_helper_gif))
                        .O();
                showOverlayPermissionDialog(context);
            }
        }
    }

    /**
     * Sends the app name and new lock state only when presenter.hasUsageAccess() returns false,
     * the same condition logEvent uses.
     */
    private void logLockStatusChange() {
        //Log Event
        if (!presenter.hasUsageAccess()) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("AF_Click_for_Lock_Change", appNameTextView.getText().toString());
            bundle.putBoolean("AF_Clicked_App_Lock_Status", locked);
            analytics.a("AF_Lock_Status_Change_Event", bundle);
        }
    }

    /**
     * A locked row shows the animation at its end (progress 1) and an unlocked row at its midpoint
     * (0.5), so the animation never rests at 0 here.
     */
    private void updateLockStatusAnimation() {
        if (locked) {
            appLockStatusView.setProgress(1);
        } else {
            appLockStatusView.setProgress(0.5f);
        }
    }

    @TargetApi(23)
    private void openOverlaySettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
        // The delayed hint activity is launched only from Android 11 (R) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showHintGif("System_Overlay");
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openUsageAccessSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Some devices have no activity for this action; without this check startActivity
            // would throw, so a toast is shown instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                showHintGif("Usage_Statistics");
            } else {
                Toast.makeText(context, context.getString(R.string.usage_access_settings_missing_msg), Toast.LENGTH_LONG).show();
            }
        } catch (SecurityException securityException) {
            Toast.makeText(context, context.getString(R.string.usage_access_settings_missing_msg), Toast.LENGTH_LONG).show();
            logEvent("Security_Exception_On_Usage_Access_Settings");
        }
    }

    private void showOverlayPermissionDialog(Context context) {
        // Dialogs are skipped while the activity is finishing, since showing one then can fail
        // with a window error.
        if (!((Activity) context).isFinishing()) {
            new e.a.a.f_2.d_2(context)
                    .g(R.string.string_info)
                    .a(R.string.overlay_permission_hint_text)
                    .e(R.color.colorPrimary)
                    .f(android.R.string.ok)
                    .b(new e.a.a.f_2.m_2() {
                        @Override
                        public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
                            openOverlaySettings(context);
                        }
                    })
                    .c();
        }
    }

    private void showUsageAccessDialog(Context context) {
        if (!((Activity) context).isFinishing()) {
            new e.a.a.f_2.d_2(context)
                    .g(R.string.string_info)
                    .a(R.string.usage_access_stat_permission_dialog_msg)
                    .e(R.color.colorPrimary)
                    .f(android.R.string.ok)
                    .b(new e.a.a.f_2.m_2() {
                        @Override
                        public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
                            openUsageAccessSettings(context);
                            logEvent("UA_Permission_Dialog_Ok_Button_Pressed");
                        }
                    })
                    .c();
        }
    }

    /**
     * Posts to the calling thread's looper with a 1000 ms delay, so the hint activity starts after
     * the settings screen launched just before it.
     */
    private void showHintGif(final String hintLayoutType) {
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, HintGifActivity.class);
                intent.putExtra("Hint_Layout_Type", hintLayoutType);
                context.startActivity(intent);
            }
        }, 1000);
    }

    private void logEvent(String message) {
        // Same gate as logLockStatusChange: nothing is sent when presenter.hasUsageAccess() is
        // true, and the bundle is always empty.
        if (!presenter.hasUsageAccess()) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            firebaseAnalytics.a(message, bundle);
        }
    }

}
