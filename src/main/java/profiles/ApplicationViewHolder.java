/*
 * Renders one profile row: its name, up to five installed app icons, and an indicator when more
 * apps follow. Edit opens ManageProfileActivity for the profile name. Activate asks for
 * confirmation and then calls presenter.updateLockState, but only when the app holds usage-stats
 * access; otherwise it shows a dialog that leads to the usage access settings. The constructor
 * does not set the context. ProfilesPresenterImpl.bindProfile supplies it through setContext
 * before showAppIcons, and the click handlers also depend on it. Events go to Firebase Analytics
 * only when the presenter reports that consent is not required.
 */
package profiles;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.manageprofile.ManageProfileActivity;

import java.util.List;

import app.layout.ProfileItemBinding;

public class ApplicationViewHolder extends RecyclerView.ViewHolder implements ProfileView {
    private final ProfileItemBinding binding;
    /**
     * Null until setContext runs, and every dialog, icon lookup, usage-access check and activity
     * start reads it.
     */
    private Context context;
    private final ProfilesPresenter presenter;

    public ApplicationViewHolder(ProfileItemBinding profileItemBinding, ProfilesPresenter profilesPresenter) {
        super(profileItemBinding.getRoot());
        binding = profileItemBinding;
        presenter = profilesPresenter;
        // The listeners are registered once and read binding and context at click time, so they
        // stay correct after the holder is rebound to another profile.
        profileItemBinding.activateButton.setOnClickListener(v -> onActivateClicked(v));
        binding.editButton.setOnClickListener(v -> onEditClicked(v));
    }

    private void onActivateClicked(View view) {
        onActivate();
    }

    private void onEditClicked(View view) {
        onEdit();
    }

    /**
     * If opening the usage access settings throws SecurityException, or the device has no such
     * screen, a toast is shown and an event is logged instead of crashing.
     */
    private void openUsageAccessSettings(Context context) {
        try {
            context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
        } catch (SecurityException | ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.msg_please_contact_developer), Toast.LENGTH_LONG).show();
            logEvent("Security_Exception_On_Usage_Access_Settings");
        }
    }

    private void showUsageAccessDialog(Context context) {
        // The dialog has a single positive button that opens the settings screen; dismissing it
        // does nothing.
        new MaterialDialog.Builder(context).title(R.string.title_habitlab_permission).content(R.string.message_habitlab_permission).iconRes(2131099701).positiveText(android.R.string.ok).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Uses the context that was passed to showUsageAccessDialog, not the field.
                openUsageAccessSettings(context);
            }
        }).show();
    }

    private void logEvent(String event) {
        // Events are sent only while presenter.isConsentRequired() returns false, as on the
        // other screens.
        if (!presenter.isConsentRequired()) {
            FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
        }
    }

    public boolean hasUsageAccess() {
        // Only AppOpsManager.MODE_ALLOWED counts as access; every other mode, including the
        // default, means no access.
        return ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public void onActivate() {
        // Logged before the access check, so every click is counted whichever branch follows.
        logEvent("PA_Activate_Button_Clicked");
        // Access is checked again on each click, so access granted in settings takes effect on the
        // next click without rebinding.
        if (hasUsageAccess()) {
            // The name is read from the text set by setProfileName and captured before the dialog
            // opens.
            String profileName = binding.profileName.getText().toString();
            new MaterialDialog.Builder(context).title(R.string.title_are_you_sure).content(context.getString(R.string.profile_will_be_activated, new Object[]{profileName})).positiveText(android.R.string.yes).negativeText(android.R.string.no).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Only the positive button applies the profile; the negative button just
                    // closes the dialog.
                    presenter.updateLockState(profileName);
                }
            }).show();
        } else {
            showUsageAccessDialog(context);
            logEvent("PA_Usage_Access_Dialog_Shown");
        }
    }

    public void onEdit() {
        Intent i = new Intent(context, ManageProfileActivity.class);
        // ManageProfileActivity receives the displayed profile name under this extra key.
        i.putExtra("Clicked_Profile_Name", binding.profileName.getText().toString());
        context.startActivity(i);
        logEvent("PA_Edit_Button_Clicked");
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setProfileName(String profileName) {
        binding.profileName.setText(profileName);
    }

    @Override
    public void showAppIcons(List appsList) {
        // The five icon slots and the more indicator are hidden first, so a recycled holder shows
        // no icons from its previous profile.
        binding.appIcon1.setVisibility(View.GONE);
        binding.appIcon2.setVisibility(View.GONE);
        binding.appIcon3.setVisibility(View.GONE);
        binding.appIcon4.setVisibility(View.GONE);
        binding.appIcon5.setVisibility(View.GONE);
        binding.moreLockedAppsIcon.setVisibility(View.GONE);
        // j counts only the icons that loaded, so skipped packages leave no gaps. A sixth loaded app
        // shows the more indicator instead of its icon.
        int j = 0;
        for (int i = 0; i < appsList.size(); i++) {
            try {
                // getApplicationIcon throws NameNotFoundException for a package that is not
                // installed, and the catch below skips it without advancing j.
                Drawable icon = context.getPackageManager().getApplicationIcon((String) appsList.get(i));
                // Example: [a, missing, b, c, d, e, f] puts a to e into slots 1 to 5 and lets f
                // show the more indicator. A seventh loaded app matches no case and changes
                // nothing.
                switch (j) {
                    case 0:
                        binding.appIcon1.setVisibility(View.VISIBLE);
                        binding.appIcon1.setImageDrawable(icon);
                        break;
                    case 1:
                        binding.appIcon2.setVisibility(View.VISIBLE);
                        binding.appIcon2.setImageDrawable(icon);
                        break;
                    case 2:
                        binding.appIcon3.setVisibility(View.VISIBLE);
                        binding.appIcon3.setImageDrawable(icon);
                        break;
                    case 3:
                        binding.appIcon4.setVisibility(View.VISIBLE);
                        binding.appIcon4.setImageDrawable(icon);
                        break;
                    case 4:
                        binding.appIcon5.setVisibility(View.VISIBLE);
                        binding.appIcon5.setImageDrawable(icon);
                        break;
                    case 5:
                        binding.moreLockedAppsIcon.setVisibility(View.VISIBLE);
                        break;
                }
                j++;
            } catch (PackageManager.NameNotFoundException e) {
                // Packages that are not installed are skipped.
            }
        }
        // Slot 1 is always the first slot filled, so an empty list, or one whose packages all
        // failed to load, shows the no-apps view.
        if (binding.appIcon1.getVisibility() == View.GONE) {
            binding.noAppsView.setVisibility(View.VISIBLE);
        } else {
            binding.noAppsView.setVisibility(View.GONE);
        }
    }
}
