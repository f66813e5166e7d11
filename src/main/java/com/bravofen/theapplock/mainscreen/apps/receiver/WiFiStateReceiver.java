/*
 * Starts LockService when the Wi-Fi network state broadcast reports a connection that is up or
 * being set up, unless the service is already flagged as running.
 */
package com.bravofen.theapplock.mainscreen.apps.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.bravofen.theapplock.mainscreen.apps.services.LockService;

public class WiFiStateReceiver extends BroadcastReceiver {
    /**
     * Does nothing when LockService.isRunning is true. From API 31 it uses a plain start, on API
     * 26 to 30 a foreground start, and below API 26 a plain start.
     */
    private void startLockService(Context context) {
        if (!LockService.isRunning) {
            Intent serviceIntent = new Intent(context, LockService.class);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    context.startService(serviceIntent);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } catch (Exception e) {
                // Failures to start the service are ignored
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A missing network info extra, or a network that is not connected, leaves the service
            // untouched.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                startLockService(context);
            }
        }
    }
}
