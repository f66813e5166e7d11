/*
 * Reads device and app state for the screens through the Context given at construction. It checks
 * the special permissions the lock needs, gives the paths of the vault folders under internal
 * storage and finds leftover files in the old shared-storage vault. It also reads battery and
 * clock settings and opens a mail app for feedback.
 */
package app.lock.feature;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Map;

/**
 * Device state the screens ask for: granted special permissions, the vault folders, the old
 * vault folders left in shared storage, battery level, clock format, and feedback mail.
 */
public class DeviceInfo {
    /**
     * The old vault root under shared storage, which holds Photos, Videos and Intruder Photos
     * subfolders.
     */
    private static final String LEGACY_FOLDER = ".Don't_Remove";

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * The usage-stats grant is an app op, not a runtime permission, so the mode is checked for
     * this app's uid.
     */
    public boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        //noinspection deprecation
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED counts as granted. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // return false.
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    public boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(context);
    }

    public boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * The secure setting is a colon-separated list of enabled services in package/class form. This
     * builds the lock service's entry for this package and compares it with each entry, ignoring
     * case. A null or empty setting means none are enabled.
     */
    public boolean isAccessibilityServiceEnabled() {
        String enabledServices = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabledServices)) {
            return false;
        }
        String service = context.getPackageName() + "/"
                + "com.bravofen.theapplock.mainscreen.apps.services.AppLockAccessibilityService";
        for (String enabled : enabledServices.split(":")) {
            if (enabled.equalsIgnoreCase(service)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Usage of every app over the last day, by package name.
     */
    public Map<String, UsageStats> getUsageStats() {
        UsageStatsManager usageStatsManager =
                (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The window is the last 24 hours: 24 × 60 × 60 × 1000 = 86,400,000 ms before now. The
        // multiplication is done in long because of the trailing L.
        return usageStatsManager.queryAndAggregateUsageStats(now - 24 * 60 * 60 * 1000L, now);
    }

    /**
     * These vault paths sit under the app's private files directory and are not created here,
     * except by getIntruderPhotosPath.
     */
    public String getPhotosPath() {
        return new File(context.getFilesDir(), "Photos").getAbsolutePath();
    }

    public String getVideosPath() {
        return new File(context.getFilesDir(), "Videos").getAbsolutePath();
    }

    public String getInternalIntruderPhotosPath() {
        return new File(context.getFilesDir(), "Intruder Photos").getAbsolutePath();
    }

    public String getIntruderPhotosPath() {
        File folder = new File(getInternalIntruderPhotosPath());
        // The result of mkdirs is not checked. The path is returned whether or not the folder
        // exists afterwards.
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * True while photos are left in the old vault folder in shared storage.
     */
    public boolean hasPhotosScoped() {
        return hasLegacyFiles("Photos");
    }

    public boolean hasVideosScoped() {
        return hasLegacyFiles("Videos");
    }

    public boolean hasIntruderPhotosScoped() {
        return hasLegacyFiles("Intruder Photos");
    }

    private boolean hasLegacyFiles(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(),
                LEGACY_FOLDER + File.separator + name);
        // list returns null when the folder is missing or is not a directory. That case and an
        // empty folder both count as no leftover files.
        String[] files = folder.list();
        return files != null && files.length > 0;
    }

    /**
     * The battery charge in percent, as text.
     */
    public String getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percent, for example 57
        // becomes "57".
        return String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
    }

    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(context);
    }

    public String getDeviceInfoText() {
        // Stays empty if this package's info cannot be found, so the text still builds with a
        // blank version.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Starts with blank lines and a separator so the details sit below whatever the user types
        // in the feedback mail.
        return "\n\n\n-----------------------------"
                + "\nApp version: " + versionName
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid version: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Fingerprint unlock needs Android 6.0 (API 23) or later.
     */
    public static boolean shouldHideFingerprintOption() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public void sendEmail(String recipient, String subject, String body) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. Recipient,
        // subject and body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK is set on the chooser too, because the held Context need not be
        // an Activity, and starting an activity from another context needs that flag.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
