/*
 * Reacts to package broadcasts on new installs. It resolves the app's label, records it through
 * the presenter, and may offer to lock the app in a system-overlay dialog. A new component is
 * built and injected on every broadcast, so presenter is set before any handler uses it. Updates
 * are skipped: a broadcast that carries EXTRA_REPLACING does not count as a new install. Choosing
 * yes in the dialog asks the presenter to lock that package.
 */
package com.bravofen.theapplock.settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import app.consent.ConsentModule;

public class InstallDetectionReceiver extends BroadcastReceiver {

    /**
     * Null until initDaggerComponents runs inside onReceive.
     */
    SettingsMVP.Presenter presenter;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Injection runs first for every broadcast, because handleNewApp and the dialog both call
        // presenter. Actions other than package-added stop after this.
        initDaggerComponents(context);
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {

            Uri uri = intent.getData();
            Bundle extras = intent.getExtras();
            // A broadcast without extras is ignored.
            if (extras != null && isNewInstall(extras)) {
                handleNewApp(uri, context);
            }
        }
    }

    private void initDaggerComponents(Context context) {

        DaggerSettingsComponent.builder()
                .appModule(new ConsentModule(context))
                .settingsModule(new SettingsModule())
                .build().inject(this);
    }

    private void handleNewApp(Uri uri, Context context) {

        PackageManager packageManager = context.getPackageManager();
        try {
            // The data URI of a package broadcast has the form package:<name>, so its
            // scheme-specific part is the package name.
            String packageName = uri.getEncodedSchemeSpecificPart();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String name = packageManager.getApplicationLabel(info).toString();
            presenter.updateInstalledAppsDetails(name, packageName);
            showLockSuggestionIfNeeded(context, packageName, name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void handledAppUninstall(Uri uri) {

        String packageName = uri.getEncodedSchemeSpecificPart();
        presenter.deleteUninstalledAppDetails(packageName);
    }

    private boolean isNewInstall(Bundle extras) {

        // Any broadcast that contains the EXTRA_REPLACING key is treated as an update, whatever
        // its value.
        return !extras.containsKey(Intent.EXTRA_REPLACING)
                && !extras.getBoolean(Intent.EXTRA_REPLACING);
    }

    private void showLockSuggestionIfNeeded(Context context, String packageName, String name) {

        if (presenter.getLockSuggestionStatus()) {
            try {
                MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                        .title(com.bravofen.theapplock.R.string.app_name_str)
                        .content(String.format(context.getString(com.bravofen.theapplock.R.string.secure_suggestion_str), name))
                        .theme(Theme.LIGHT)
                        .positiveText(android.R.string.yes)
                        .positiveColorRes(com.bravofen.theapplock.R.color.theme_color)
                        .negativeColorRes(com.bravofen.theapplock.R.color.theme_color)
                        .negativeText(android.R.string.no)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                presenter.lockNewApp(packageName);
                            }
                        })
                        .build();
                // A receiver context has no activity window, so the dialog needs a system overlay
                // type: TYPE_APPLICATION_OVERLAY on API 26 and above, TYPE_SYSTEM_ALERT before
                // that.
                materialDialog.getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                materialDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
