/*
 * Shares a jpg and an mp4 from the public DCIM/Camera folder to the share screen as
 * ACTION_SEND_MULTIPLE. The test checks that both are listed and that confirming the dialog moves
 * each into the photo or video vault by type. Each file lands under a copy of its source folder
 * path, without its extension and beside .nomedia markers, and the source files are removed. A
 * second dialog's confirm then finishes the screen.
 */
package com.bravofen.theapplock.addthroughshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bravofen.theapplock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.lock.feature.DeviceInfo;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AddThroughShareActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File camera =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

    @Before
    public void setUp() {
        // Inline io scheduling makes the moves finish within the click, before the file checks
        // run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The reset keeps the scheduler override from leaking into other tests run in the same
        // process.
        RxJavaPlugins.reset();
    }

    /**
     * Each shared file holds its own name as content, so moved bytes can be compared with the
     * name.
     */
    private Uri share(String name) throws Exception {
        File file = new File(camera, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        return Uri.fromFile(file);
    }

    @Test
    public void twoSharedFilesMoveIntoThePhotoAndVideoVaults() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(share("one.jpg"));
        uris.add(share("two.mp4"));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        AddThroughShareActivity activity =
                Robolectric.buildActivity(AddThroughShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.add_through_share_recycler_view);
        // Both shared items must be listed before anything is moved.
        assertEquals(2, grid.getAdapter().getItemCount());

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The confirm dialog is already open once the screen starts. Its positive button starts
        // the move, and idling runs what it posts.
        shadowOf(Looper.getMainLooper()).idle();

        DeviceInfo deviceInfo = new DeviceInfo(context);
        // Each vault mirrors the absolute source folder beneath its root. For example,
        // /x/DCIM/Camera becomes <photos path>/x/DCIM/Camera.
        File photos = new File(deviceInfo.getPhotosPath() + camera.getAbsolutePath());
        File videos = new File(deviceInfo.getVideosPath() + camera.getAbsolutePath());
        // Files are sorted by type: the jpg goes to photos and the mp4 to videos, each stored
        // without its extension.
        assertArrayEquals("one.jpg".getBytes(), Files.readAllBytes(new File(photos, "one").toPath()));
        assertArrayEquals("two.mp4".getBytes(), Files.readAllBytes(new File(videos, "two").toPath()));
        assertTrue(new File(photos, ".nomedia").exists() && new File(videos, ".nomedia").exists());
        // The photo vault root also gets its own .nomedia marker.
        assertTrue(new File(deviceInfo.getPhotosPath(), ".nomedia").exists());
        // The sources are gone, so the files were moved and not copied.
        assertFalse(new File(camera, "one.jpg").exists() || new File(camera, "two.mp4").exists());

        // The finish dialog closes the screen.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
