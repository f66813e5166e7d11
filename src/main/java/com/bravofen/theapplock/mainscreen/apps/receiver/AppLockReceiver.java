/*
 * Reacts to system broadcasts so that LockService keeps running, and records when the screen goes
 * off. After boot or an app update it starts the service. On API 30 and above, if the default
 * preferences hold any "List_Of_WiFi_Lock_Settings" entries, it posts a notification that opens
 * LockActivity instead. On screen-off it writes the time and a marker package name to those
 * preferences and sends "Screen_Off_Broadcast". On user-present it starts the service only when
 * LockService.isRunning is false.
 */
package com.bravofen.theapplock.mainscreen.apps.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.lockactivity.LockActivity;
import com.bravofen.theapplock.mainscreen.apps.services.LockService;

import java.util.HashSet;
import java.util.Set;

public class AppLockReceiver extends BroadcastReceiver {
    /**
     * A missing key reads as an empty set, so this returns false until at least one Wi-Fi lock
     * setting has been saved.
     */
    private boolean hasWifiLockSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> wifiLockSet = prefs.getStringSet("List_Of_WiFi_Lock_Settings", new HashSet<>());
        return wifiLockSet.size() > 0;
    }

    /**
     * Tapping the notification opens LockActivity with "Should_Show_WiFi_Config_Enabled_Dialog"
     * set to true.
     */
    public void showWifiConfigNotification(Context context) {
        NotificationCompat.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // LockService.showProfileChangeNotification creates a channel with this same ID.
            // Creating a channel whose ID already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel("Profile_Change_Notification_Channel_ID", "Profile Changes", 3);
            channel.setDescription("Lock Profile Changed");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, "Profile_Change_Notification_Channel_ID");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("Should_Show_WiFi_Config_Enabled_Dialog", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is the current time in milliseconds cut to an int, so each call gets
        // its own PendingIntent. FLAG_CANCEL_CURRENT cancels any matching one first.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setDefaults(1)
                .setContentText(context.getString(R.string.notification_msg_for_wifi_setting))
                .setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // LockService.showProfileChangeNotification also posts with ID 1310, so whichever
            // notification is posted later replaces the other.
            notificationManager.notify(1310, builder.build());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals("android.intent.action.QUICKBOOT_POWERON")) {
                // On API 30 and up, saved Wi-Fi lock settings mean the user is notified instead of
                // the service being started automatically. Without such settings, or on API 26 to
                // 29, the service starts in the foreground. Below API 26 it starts as a plain
                // service.
                if (Build.VERSION.SDK_INT > 29) {
                    if (hasWifiLockSettings(context)) {
                        showWifiConfigNotification(context);
                    } else {
                        ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
                } else {
                    context.startService(new Intent(context, LockService.class));
                }
            } else if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
                if (Build.VERSION.SDK_INT > 29) {
                    if (hasWifiLockSettings(context)) {
                        showWifiConfigNotification(context);
                    } else {
                        ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
                } else {
                    context.startService(new Intent(context, LockService.class));
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sp.edit();
                editor.putLong("Last_Screen_Off_Time", System.currentTimeMillis());
                // Overwrites the last unlocked package name with a fixed marker, so later reads of
                // that key no longer name the app that was unlocked before the screen went off.
                editor.putString("Last_Unlocked_Package_Name", "Last_Unlocked_Package_Screen_Off");
                // apply updates the in-memory preferences at once and writes to disk later, so
                // code that reads these preferences after the broadcast below already sees the new
                // values.
                editor.apply();
                context.sendBroadcast(new Intent("Screen_Off_Broadcast"));
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                // Nothing to do when the screen turns on.
            } else if (action.equals(Intent.ACTION_USER_PRESENT) && !LockService.isRunning) {
                // This branch runs only when user-present arrives while the service flag is false.
                // On API 31 and later a plain start is used, and any exception it throws is
                // caught.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        context.startService(new Intent(context, LockService.class));
                    } catch (Exception e) {
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, new Intent(context, LockService.class));
                } else {
                    context.startService(new Intent(context, LockService.class));
                }
            }
        }
    }
}
