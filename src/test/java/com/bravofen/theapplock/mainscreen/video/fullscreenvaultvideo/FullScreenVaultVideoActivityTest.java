/*
 * Does for videos what the vault photo test does for photos: files a, b and c are hidden under
 * DeviceInfo.getVideosPath with rising modification times, and FullScreenVaultVideoActivity opens
 * at position 1. It also checks that the page at that position is bound to the presenter's player
 * and that playing hides the options bar while pausing shows it again. The io scheduler runs
 * inline through trampoline. An ActivityController lets the test pause, stop and destroy the
 * activity at the end.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.lock.feature.DeviceInfo;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVaultVideoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private File hide(File folder, String name, long modified) throws Exception {
        // The folder's absolute path is appended to the video vault path string, and the name gets
        // no extension.
        File file = new File(new DeviceInfo(context).getVideosPath() + folder.getAbsolutePath(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        // Times of 3000, 2000 and 1000 ms order the files c, b, a newest first, so position 1 is
        // b.
        file.setLastModified(modified);
        return file;
    }

    private void confirm(FullScreenVaultVideoActivity activity, int button) {
        // The button is looked up on the activity, the latest dialog's positive button confirms,
        // and idling lets the result reach the list.
        activity.findViewById(button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheTappedVideoDeletesOneAndRestoresOneToItsFolder() throws Exception {
        // Despite its name, this folder is DCIM/Clips, and the restored video has to land back
        // here.
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Clips");
        File newest = hide(movies, "c", 3000L);
        File middle = hide(movies, "b", 2000L);
        File oldest = hide(movies, "a", 1000L);

        Intent intent = new Intent(context, FullScreenVaultVideoActivity.class)
                .putExtra("Clicked_Vault_Video_Position", 1);
        ActivityController<FullScreenVaultVideoActivity> controller =
                Robolectric.buildActivity(FullScreenVaultVideoActivity.class, intent).setup();
        FullScreenVaultVideoActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = activity.findViewById(R.id.full_screen_vault_video_recycler_view);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
        // The page laid out at position 1 is a PlayerView.
        PlayerView page = (PlayerView) pager.getLayoutManager().findViewByPosition(1);
        // The page holds the very player object the presenter returns, checked by identity.
        assertSame(activity.presenter.getPlayer(), page.getPlayer());

        // The options bar hides while the video plays and shows again when it pauses.
        View options = activity.findViewById(R.id.vault_options_view);
        page.getPlayer().play();
        // Idling runs the main-looper work after play, after which the options bar must be gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, options.getVisibility());
        page.getPlayer().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, options.getVisibility());

        confirm(activity, R.id.full_screen_vault_video_delete_button);
        assertFalse(middle.exists());
        assertTrue(newest.exists() && oldest.exists());
        assertEquals(2, pager.getAdapter().getItemCount());

        pager.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(activity, R.id.full_screen_vault_video_unlock_button);
        assertFalse(newest.exists());
        // The restored video gains a .mp4 extension and keeps its bytes.
        assertArrayEquals("c".getBytes(), Files.readAllBytes(new File(movies, "c.mp4").toPath()));
        assertEquals(1, pager.getAdapter().getItemCount());

        // Walks the activity through pause, stop and destroy in order, so its teardown runs inside
        // the test.
        controller.pause().stop().destroy();
    }
}
