/*
 * Card in the profiles list that shows a profile's name, up to five icons of its locked apps, and
 * edit and activate buttons. The context field is set through bindContext and is used by every
 * icon lookup, dialog, intent and analytics call, so it must be bound before the card is shown or
 * clicked. On Lollipop and later, activating first checks that the app holds usage-stats access;
 * without it, a dialog leads to the system settings screen. With access, it asks for confirmation
 * and then calls the presenter's applyProfile. Editing opens ManageProfileActivity with the
 * profile name.
 */
package com.bravofen.theapplock.profiles;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.manageprofile.ManageProfileActivity;

import java.util.List;

public class ProfileViewHolder extends RecyclerView.ViewHolder implements ProfileCardView {

    /**
     * Set by bindContext, not by the constructor, and null until then.
     */
    private Context context;
    private ProfilePresenter presenter;

    @BindView(R.id.profile_name_text_view)
    TextView profileNameTextView;

    @BindView(R.id.locked_img_one)
    ImageView lockedImg1;

    @BindView(R.id.locked_img_two)
    ImageView lockedImg2;

    @BindView(R.id.locked_img_three)
    ImageView lockedImg3;

    @BindView(R.id.locked_img_four)
    ImageView lockedImg4;

    @BindView(R.id.locked_img_five)
    ImageView lockedImg5;

    @BindView(R.id.profile_edit_button)
    ImageButton profileEditButton;

    @BindView(R.id.profile_activate_button)
    ImageButton profileActivateButton;

    @BindView(R.id.all_apps_unlocked_text_view)
    TextView unlockAllAppsTextView;

    @BindView(R.id.more_locked_apps_icon)
    ImageView moreLockedAppsIcon;

    public ProfileViewHolder(View itemView, ProfilePresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void launchUsageAccessSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            context.startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.usage_access_settings_missing_msg),
                    Toast.LENGTH_LONG).show();
            logAnalyticsEvent("Security_Exception_On_Usage_Access_Settings");
        }
    }

    private void showUsageAccessDialog(final Context context) {
        e.a.a.f_2.d_2 dialog = new e.a.a.f_2.d_2(context);
        dialog.g(R.string.string_info);
        dialog.a(R.string.usage_access_stat_permission_dialog_msg);
        dialog.e(R.color.colorPrimary);
        dialog.f(android.R.string.ok);
        // Its callback opens the usage access settings screen through launchUsageAccessSettings.
        dialog.b(new e.a.a.f_2.m_2() {
            @Override
            public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
                launchUsageAccessSettings(context);
            }
        });
        dialog.c();
    }

    private void logAnalyticsEvent(String event) {
        // Events are sent only when the presenter reports isEnabled as false.
        if (!presenter.isEnabled()) {
            FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
        }
    }

    @Override
    public void bindContext(Context context) {
        this.context = context;
    }

    @Override
    public void showPackages(List<String> releaseDetails) {
        // Every slot starts hidden because recycled views keep the state of the profile they
        // showed before.
        lockedImg1.setVisibility(View.GONE);
        lockedImg2.setVisibility(View.GONE);
        lockedImg3.setVisibility(View.GONE);
        lockedImg4.setVisibility(View.GONE);
        lockedImg5.setVisibility(View.GONE);
        moreLockedAppsIcon.setVisibility(View.GONE);
        Drawable drawable;
        int index = 0;
        // Fills the slots in list order. index counts only packages whose icon loaded, so
        // uninstalled packages, which throw NameNotFoundException, are skipped without leaving
        // gaps. The sixth loaded icon only reveals the more-apps marker, and later ones are
        // ignored: seven names with one uninstalled give five icons plus the marker.
        for (int i = 0; i < releaseDetails.size(); i++) {
            try {
                drawable = context.getPackageManager().getApplicationIcon(releaseDetails.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            switch (index) {
                case 0:
                    lockedImg1.setVisibility(View.VISIBLE);
                    lockedImg1.setImageDrawable(drawable);
                    index++;
                    break;
                case 1:
                    lockedImg2.setVisibility(View.VISIBLE);
                    lockedImg2.setImageDrawable(drawable);
                    index++;
                    break;
                case 2:
                    lockedImg3.setVisibility(View.VISIBLE);
                    lockedImg3.setImageDrawable(drawable);
                    index++;
                    break;
                case 3:
                    lockedImg4.setVisibility(View.VISIBLE);
                    lockedImg4.setImageDrawable(drawable);
                    index++;
                    break;
                case 4:
                    lockedImg5.setVisibility(View.VISIBLE);
                    lockedImg5.setImageDrawable(drawable);
                    index++;
                    break;
                case 5:
                    moreLockedAppsIcon.setVisibility(View.VISIBLE);
                    index++;
                    break;
                default:
                    break;
            }
        }
        // The first slot stays hidden only when no icon loaded, which covers an empty list and a
        // list of only uninstalled packages alike.
        if (lockedImg1.getVisibility() == View.GONE) {
            unlockAllAppsTextView.setVisibility(View.VISIBLE);
        } else {
            unlockAllAppsTextView.setVisibility(View.GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Checks the usage-stats app-op for this app's own uid and package; any mode other than
        // MODE_ALLOWED, MODE_DEFAULT included, counts as no access.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public void setPackageName(String packageName) {
        // This sets the profile name shown on the card, and the activate and edit handlers read
        // the name back from this text view.
        profileNameTextView.setText(packageName);
    }

    @OnClick(R.id.profile_activate_button)
    public void onProfileActivateButtonClicked() {
        logAnalyticsEvent("PA_Activate_Button_Clicked");
        // The version test runs first, so hasUsageAccess, which needs Lollipop APIs, is never
        // reached on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !hasUsageAccess()) {
            showUsageAccessDialog(context);
            logAnalyticsEvent("PA_Usage_Access_Dialog_Shown");
        } else {
            // Captured before the dialog opens so the callback uses the name shown when the button
            // was pressed.
            final String profileName = profileNameTextView.getText().toString();
            e.a.a.f_2.d_2 confirmationDialog = new e.a.a.f_2.d_2(context);
            confirmationDialog.g(R.string.profile_activation_confirmation_dialog_title);
            confirmationDialog.a(context.getString(R.string.profile_activation_confirmation_dialog_content, profileName));
            confirmationDialog.f(android.R.string.yes);
            confirmationDialog.d(android.R.string.no);
            confirmationDialog.b(new e.a.a.f_2.m_2() {
                @Override
                public void a(e.a.a.f_2 dialog, e.a.a.b_2 which) {
                    presenter.applyProfile(profileName);
                }
            });
            confirmationDialog.c();
        }
    }

    @OnClick(R.id.profile_edit_button)
    public void onProfileEditButtonClicked() {
        Intent intent = new Intent(context, ManageProfileActivity.class);
        intent.putExtra("Clicked_Profile_Name", profileNameTextView.getText().toString());
        context.startActivity(intent);
        logAnalyticsEvent("PA_Edit_Button_Clicked");
    }

}
