/*
 * Robolectric tests of WiFiLockActivity against a shadow WifiManager that reports one network,
 * HomeNet. The first test picks HomeNet from the Add dialog and checks its default connect and
 * disconnect profiles. It then changes the connect profile, recreates the activity to check
 * persistence, and deletes the entry. The second test checks that a scan-results broadcast opens
 * the picker only after Add was tapped.
 */
package com.bravofen.theapplock.wifilock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.lock.LockSettingsRepository;

import static com.bravofen.theapplock.profiles.ProfilesActivityTest.repo;
import static com.bravofen.theapplock.profiles.ProfilesActivityTest.row;

@RunWith(RobolectricTestRunner.class)
public class WiFiLockActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Location granted, Wi-Fi on and HomeNet in the scan results. */
    private WifiManager wifiSeesHomeNet() {
        // Fine location is granted because Android returns scan results only to apps holding
        // location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        ScanResult home = new ScanResult();
        home.SSID = "HomeNet";
        shadowOf(wifi).setScanResults(Collections.singletonList(home));
        return wifi;
    }

    @Test
    public void aPickedNetworkIsSavedWithItsConnectAndDisconnectProfiles() {
        // The profile names are read from string resources so the assertions match the app's own
        // defaults in any locale.
        String social = app.getString(R.string.txt_default_profile);
        String unlockAll = app.getString(R.string.lock_wifi);
        repo(app).saveProfileList(new HashSet<>(Arrays.asList(social, unlockAll, "Work")));
        // A new scan is made to fail, so the picker has to be built from the scan results already
        // cached, and it appears at once.
        shadowOf(wifiSeesHomeNet()).setStartScanSucceeds(false);

        ActivityController<WiFiLockActivity> controller = Robolectric.buildActivity(WiFiLockActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_add);
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("HomeNet", picker.getItems().get(0).toString());
        // Clicking the first row of the dialog's list picks HomeNet, and the looper is idled so
        // the save runs.
        row(picker.getRecyclerView(), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LockSettingsRepository store = repo(app);
        // A newly picked network gets the default profile on connect and the lock_wifi profile on
        // disconnect.
        assertEquals(social, store.getOnConnectedAction("HomeNet"));
        assertEquals(unlockAll, store.getOnDisconnectedAction("HomeNet"));

        View card = row(controller.get().findViewById(R.id.wifi_lock_activity_recycler_view), 0);
        // The spinner index comes from the repository's profile order, so the spinner is assumed
        // to list the profiles in that order.
        List<String> profiles = new ArrayList<>(store.getProfileList());
        ((NiceSpinner) card.findViewById(R.id.wifi_lock_content_layout_on_connected_spinner))
                .setSelectedIndex(profiles.indexOf("Work"));
        // Collapsing the card is expected to store the spinner choice, which the checks after the
        // recreate verify.
        card.findViewById(R.id.wifi_lock_content_layout_collapse_image_button).performClick();

        // The recreated list holds one card, showing the entry was loaded back from storage rather
        // than kept in memory.
        controller.recreate();
        assertEquals(1, ((RecyclerView) controller.get().findViewById(R.id.wifi_lock_activity_recycler_view))
                .getAdapter().getItemCount());
        assertEquals(Collections.singleton("HomeNet"), repo(app).getWifiLockSettings());
        assertEquals("Work", repo(app).getOnConnectedAction("HomeNet"));
        assertEquals(unlockAll, repo(app).getOnDisconnectedAction("HomeNet"));

        // Deleting the card removes the network from the set, and its connect action then reads as
        // "".
        row(controller.get().findViewById(R.id.wifi_lock_activity_recycler_view), 0)
                .findViewById(R.id.wifi_lock_content_layout_delete_image_button).performClick();
        assertEquals(Collections.emptySet(), repo(app).getWifiLockSettings());
        assertEquals("", repo(app).getOnConnectedAction("HomeNet"));
    }

    @Test
    public void aScanOpensThePickerOnlyAfterAddAskedForIt() {
        wifiSeesHomeNet();
        WiFiLockActivity activity = Robolectric.buildActivity(WiFiLockActivity.class).setup().get();
        // The same intent is broadcast twice, once before Add and once after it.
        Intent scanned = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        app.sendBroadcast(scanned);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric clears the latest dialog between tests, so a null here means the first
        // broadcast opened nothing.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity).clickMenuItem(R.id.action_add);
        app.sendBroadcast(scanned);
        shadowOf(Looper.getMainLooper()).idle();
        // After Add, the same broadcast brings up the picker, with HomeNet as its first item.
        assertEquals("HomeNet", ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().get(0).toString());
    }
}
