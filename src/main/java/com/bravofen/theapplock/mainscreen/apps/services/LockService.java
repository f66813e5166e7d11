/*
 * Long-running service that hosts the injected LockManager and keeps itself in the foreground with
 * a persistent notification. onCreate injects dependencies, attaches itself as the view, may post
 * a setup help notification, and registers an AppLockReceiver for screen on and off. onDestroy
 * removes that registration and detaches the view. onStartCommand reports explicit starts to
 * LockManager, then enters or leaves the foreground. The receivers and the accessibility service
 * read the static isRunning flag before starting the service again.
 */
package com.bravofen.theapplock.mainscreen.apps.services;

import presenter.LockManager;
import presenter.LockView;
import presenter.ServiceGraph;
import presenter.ServiceModule;

import app.consent.ConsentModule;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bravofen.theapplock.R;
import com.bravofen.theapplock.lockactivity.LockActivity;
import com.bravofen.theapplock.mainscreen.apps.receiver.AppLockReceiver;
import com.bravofen.theapplock.xiaomi.XiaomiHelpActivity;

public class LockService extends Service implements LockView {
    /**
     * A plain static, so it only reflects this process. After the process is killed it reads false
     * until the service is created again.
     */
    public static boolean isRunning = false;
  /**
   * Injected, and used to reach NotificationManager when channels are created, so it must be set
   * before any notification method runs.
   */
  Context context;
    LockManager lockManager;
    /**
     * The notifications posted here use different IDs (1980 and 1310), so they never replace the
     * foreground notification.
     */
    private final int notificationId = 1337;
    BroadcastReceiver screenReceiver;

    /**
     * Posts a sound-enabled notification with ID 1980 that opens the help activity. onCreate calls
     * this only when LockManager reports that help should be shown.
     */
    private void showHelpNotification() {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, XiaomiHelpActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_round_launcher);
        NotificationCompat.Builder mBuilder;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("Help_Notification_Channel_ID", "Help", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Setup Help");
            ((NotificationManager) this.context.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this, "Help_Notification_Channel_ID");
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        mBuilder.setLargeIcon(icon)
         .setSmallIcon ( R.drawable.ic_notification )
         .setAutoCancel ( true )
         .setContentTitle ( getString ( R.string.app_name ) )
         .setContentText ( getString ( R.string.xiaomi_help_notification_body ) )
         .setDefaults ( NotificationCompat.DEFAULT_SOUND )
         .setContentIntent ( pendingIntent );
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1980, mBuilder.build());
    }
    private void stopForegroundNotification() {
        stopForeground(true);
    }

    private void injectDependencies() {
        // Every call builds a new component, so this LockManager is a different instance from the
        // one in AppLockAccessibilityService.
        ServiceGraph component = ServiceComponent.builder().appModule(new ConsentModule(getApplication())).serviceModule(new ServiceModule()).build();
        component.inject(this);
    }

    private void registerScreenReceiver() {
        IntentFilter filterScreen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filterScreen.addAction(Intent.ACTION_SCREEN_ON);
        // The filter has no USER_PRESENT action, so for this registration only the screen-off and
        // screen-on branches of AppLockReceiver can run.
        this.screenReceiver = new AppLockReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a runtime registration must state whether it is exported.
            registerReceiver(this.screenReceiver, filterScreen, RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.screenReceiver, filterScreen);
        }
    }

    private void startForegroundNotification() {
        Intent intent;
        // A tap opens the help activity when LockManager asks for it. Otherwise it opens
        // LockActivity in a new task, with activities above it cleared.
        if (this.lockManager.shouldShowXiaomiHelp()) {
            intent = new Intent(this, XiaomiHelpActivity.class);
        } else {
            intent = new Intent(this, LockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_round_launcher);
        NotificationCompat.Builder mBuilder;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // Low importance on API 26 and later, and low priority below, keeps the persistent
            // notification quiet.
            NotificationChannel notificationChannel = new NotificationChannel("Lock_Service_Fore_Ground_Notification_Channel_ID", "Lock Service", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Ultra Lock On");
            ((NotificationManager) this.context.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this, "Lock_Service_Fore_Ground_Notification_Channel_ID");
            mBuilder.setOngoing(true);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        mBuilder.setLargeIcon(icon)
         .setSmallIcon ( R.drawable.ic_notification )
         .setContentTitle ( getString ( R.string.app_name ) )
         .setContentText ( getString ( R.string.notification_text ) )
         .setContentIntent ( contentIntent );
        try {
            // From API 34 the type argument is required and must match the service's manifest
            // declaration, or startForeground throws. The manifest targets 33 and declares no
            // type, so the type is passed only when the app targets 34 or later.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(this.notificationId, mBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(this.notificationId, mBuilder.build());
            }
        } catch (Exception e) {
            // Android 12+ may refuse to start a foreground service from the background
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && e instanceof ForegroundServiceStartNotAllowedException) {
                // A foreground start refused in the background is recorded in Firebase
                // Crashlytics, and the service stops itself instead of crashing. Other exceptions
                // are rethrown.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                stopSelf();
            } else {
                throw e;
            }
        }
    }

    @Override
    public void showProfileChangeNotification(String message) {
        NotificationChannel channel;
        NotificationManager manager;
        NotificationCompat.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            channel = new NotificationChannel("Profile_Change_Notification_Channel_ID", "Profile Changes", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Lock Profile Changed");
            ((NotificationManager) this.context.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, "Profile_Change_Notification_Channel_ID");
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        Intent notificationIntent = new Intent(this, LockActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_notification)
         .setContentTitle(getString(R.string.app_name))
         .setAutoCancel ( true )
         .setDefaults ( NotificationCompat.DEFAULT_SOUND )
         .setContentText ( message )
         .setContentIntent ( contentIntent );
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(1310, builder.build());
    }
    @Override
    public IBinder onBind(Intent arg0) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // Must run first, because every later step in onCreate reads lockManager or context.
        injectDependencies();
        this.lockManager.attachView(this);
        this.lockManager.setContext(this);
        if (this.lockManager.shouldShowXiaomiHelp()) {
            showHelpNotification();
        }
        registerScreenReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Pairs with registerScreenReceiver in onCreate. Unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(this.screenReceiver);
        this.lockManager.detachView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Under START_STICKY the system may recreate the service and pass a null intent, so
        // onServiceStarted runs only for explicit starts.
        if (intent != null) {
            this.lockManager.onServiceStarted();
        }
        // Below API 26 the service may run in the background when LockManager allows it. On API 26
        // and later startForeground is always called, which startForegroundService requires within
        // a short time.
        if (android.os.Build.VERSION.SDK_INT < 26 && !this.lockManager.shouldRunInForeground()) {
            stopForegroundNotification();
        } else {
            startForegroundNotification();
        }
        return START_STICKY;
    }
}
