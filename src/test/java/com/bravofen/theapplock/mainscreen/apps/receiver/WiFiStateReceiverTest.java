/*
 * Sends WiFiStateReceiver a network-state-changed broadcast that carries a connected Wi-Fi
 * NetworkInfo and checks that LockService is started.
 */
package com.bravofen.theapplock.mainscreen.apps.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.bravofen.theapplock.mainscreen.apps.services.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WiFiStateReceiverTest {

    @Test
    public void aWiFiConnectionStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The extra is built with detailed state CONNECTED, type TYPE_WIFI, subtype 0,
        // availability true and state CONNECTED.
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new WiFiStateReceiver().onReceive(app, intent);
        // getNextStartedService returns null if nothing started, so a failure here shows as a
        // NullPointerException rather than an assertion message.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
