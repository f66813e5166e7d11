/*
 * One list row showing an app's name, icon and usage text, with a Lottie toggle whose animation
 * progress mirrors a local lock flag. The presenter fills the row through the AppItemView setters,
 * and a click on the row runs toggleLock. toggleLock starts the lock service and then checks
 * usage-stats and overlay permissions. If either is missing, it shows a dialog for the first
 * missing one and leaves the flag alone. Otherwise it flips the flag, redraws the toggle and asks
 * the presenter to select the package and reload. Dialogs, Glide, hint launches and analytics all
 * use the context stored by setContext, and events go out only when the presenter reports that
 * consent is not required.
 */
package app.lock.permission;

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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.LottieItemBinding;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.hintlayout.HintGifActivity;

/** Represents a view that is bound with application information. */
public class AppItemViewHolder extends RecyclerView.ViewHolder implements AppItemView {

    // ---------------------------------------------------------------------------------------------
    // Fields

    private final LottieItemBinding binding;
    /**
     * The adapter passes the same presenter to every holder, so a click here reaches the shared
     * list state directly.
     */
    private final AppListPresenter presenter;

    /**
     * Set by the presenter; the dialog methods cast it to Activity, so it must be an Activity by
     * the time a permission dialog is needed.
     */
    private Context context;
    private String packageName;
    /**
     * Local copy of the row's lock state: setLocked overwrites it on every bind, and toggleLock
     * flips it.
     */
    private boolean locked;

    // ---------------------------------------------------------------------------------------------
    // Constructors

    /**
     * Constructs AppItemViewHolder instance.
     *
     * @param binding   View data binding.
     * @param presenter Data presenter.
     */
    AppItemViewHolder(LottieItemBinding binding, AppListPresenter presenter) {
        super(binding.getRoot());

        this.binding = binding;
        this.presenter = presenter;

        // The listener is attached once per holder, not per bind, so after recycling a click acts
        // on whatever packageName and locked were last bound.
        binding.contentLayout.setOnClickListener(this::onToggleClicked);
    }

    // ---------------------------------------------------------------------------------------------
    // Public API

    /** Inverts the lock state */
    public void toggleLock() {

        // Runs on every click, even when a permission is missing and the method returns early
        // below.
        presenter.startLockService();

        if (!presenter.hasUsageStatsPermission() || !presenter.canDrawOverlays()) {

            // Usage access takes priority: with both permissions missing, only the usage dialog is
            // shown, and the overlay dialog can appear on a later click.
            if (!presenter.hasUsageStatsPermission()) {
                // Warms Glide's cache with the GIF ahead of the dialog and settings launch.
                Glide.with(context).asGif()
                        .load(R.drawable.ic_access_allowed)
                        .preload();
                showUsagePermissionDialog(context);
                logEvent("UA_Permission_Missing");
            } else if (!presenter.canDrawOverlays()) {
                Glide.with(context).asGif()
                        .load(R.drawable.ic_overlay_allowed).preload();
                showOverlayPermissionDialog(context);
            }

            // Leaves locked unchanged and nothing selected, so the toggle keeps its old frame.
            return;
        }

        // Flipping first means the redraw and the logged status both see the new value, for
        // example false becomes true and the progress goes to 1.
        locked = !locked;
        updateToggleProgress();
        // The package is selected before startLoad, so the reload sees the change.
        presenter.selectPackage(packageName);
        presenter.startLoad();
        logLockStatusChange();
    }

    // ---------------------------------------------------------------------------------------------
    // AppItemView implementation

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void setLocked(boolean locked) {
        // Every bind goes through here, so the toggle frame always matches the bound state.
        this.locked = locked;
        updateToggleProgress();
    }

    @Override
    public void setAppName(String appName) {
        binding.subtitleText.setText(appName);
    }

    @Override
    public void setIcon(Drawable drawable) {
        binding.icon.setImageDrawable(drawable);
    }

    @Override
    public void setUsageText(String usageText) {
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(usageText);
    }

    // ---------------------------------------------------------------------------------------------
    // Auxiliary methods

    /** Event listener on lock toggle click. */
    private void onToggleClicked(View v) {
        toggleLock();
    }

    /** Opens the settings screen of the app for granting the draw over other apps permission. */
    private void launchOverlaySettings(Context context) {

        // Construct URI and intent
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())
        );

        // Launch settings
        context.startActivity(intent);

        // Show hint
        if (Build.VERSION.SDK_INT >= 30) {
            // The hint screen follows the overlay settings only on API 30 and above.
            showHintLayout("System_Overlay");
        }
    }

    /** Opens Usage Statics Screen for enabing the usage statics permission */
    private void launchUsageSettings(Context context) {
        try {
            Intent i = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Some devices have no activity for usage access; a null resolve shows an error toast
            // instead of throwing.
            if (i.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(i);
                showHintLayout("Usage_Statistics");
            } else {
                Toast.makeText(
                        context,
                        context.getString(R.string.al_error),
                        Toast.LENGTH_LONG
                ).show();
            }
        } catch (SecurityException exception) {
            // A SecurityException from the launch gets the same toast, plus a separate analytics
            // event.
            Toast.makeText(
                    context,
                    context.getString(R.string.al_error),
                    Toast.LENGTH_LONG
            ).show();
            logEvent("Security_Exception_On_Usage_Access_Settings");
        }
    }

    /** Shows Overlay permission dialog */
    private void showOverlayPermissionDialog(Context context) {
        // The cast throws if context is not an Activity. The check avoids building a dialog on an
        // Activity that is already finishing.
        if (!((Activity) context).isFinishing()){
            // Because the dialog is not cancelable, the user must pick OK (open settings) or
            // Cancel (dismiss).
            new MaterialDialog.Builder(context)
                    .title(R.string.permission)
                    .content(R.string.overlay)
                    .positiveColorRes(R.color.permission_dialog_color)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .cancelable(false)
                    .onPositive((dialog, which) -> launchOverlaySettings(context)).onNegative((dialog, which) -> dialog.dismiss()).show();
        }
    }

    /** Shows permission dialog to allow usage stats permission. */
    private void showUsagePermissionDialog(Context context) {
        if (!((Activity) context).isFinishing()){
            new MaterialDialog.Builder(context)
                    .title(R.string.permission)
                    .content(R.string.permission_access_usage_stats)
                    .positiveColorRes(R.color.permission_dialog_color)
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        launchUsageSettings(context);
                        logEvent("UA_Permission_Dialog_Ok_Button_Pressed");
                    }).onNegative((dialog, which) -> dialog.dismiss()).show();
        }
    }

    /**
     * Shows a hint layout 1 second after
     * the moment function is called.
     *
     * @param hintLayoutType Name of the hint layout
     *                       to show.
     */
    private void showHintLayout(String hintLayoutType) {
        // A Handler with no Looper binds to the calling thread. The Runnable reads the context
        // field when it runs, one second later, not when posted.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                Intent i = new Intent(context, HintGifActivity.class);
                i.putExtra("Hint_Layout_Type", hintLayoutType);
                context.startActivity(i);
            }
        }, 1000);
    }

    private void logLockStatusChange() {
        // No events are sent while consent is required, as on the other screens.
        if (!presenter.isConsentRequired()) {
            final FirebaseAnalytics fb = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            // The app name is read back from the subtitle view, so it is whatever setAppName last
            // displayed.
            bundle.putString("AF_Click_for_Lock_Change", binding.subtitleText.getText().toString());
            bundle.putBoolean("AF_Clicked_App_Lock_Status", locked);
            fb.logEvent("AF_Lock_Status_Change_Event", bundle);
        }
    }

    private void logEvent(String eventname){
        if (!presenter.isConsentRequired()) {
            final FirebaseAnalytics fb = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            fb.logEvent(eventname,bundle);
        }
    }


    /**
     * Only two frames of the animation are used: 1 (end) for locked and 0.5 (midpoint) for
     * unlocked.
     */
    private void updateToggleProgress() {
        if (locked)
            binding.animationView.setProgress(1f);
        else binding.animationView.setProgress(0.5f);
    }

}
