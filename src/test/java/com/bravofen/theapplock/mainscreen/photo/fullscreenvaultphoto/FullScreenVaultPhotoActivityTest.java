/*
 * Plants hidden photo files under DeviceInfo.getPhotosPath, where each source folder's absolute
 * path is repeated inside the vault. It then opens FullScreenVaultPhotoActivity and drives its
 * delete and unlock buttons through their confirmation dialogs. setUp swaps the io scheduler for
 * trampoline, so file work runs inline and its results are visible once the main looper is idled.
 * The first test checks paging from a tapped position, deleting and restoring. The second checks
 * that a photo from a folder named cache goes back to Pictures.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.lock.feature.DeviceInfo;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVaultPhotoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    @Before
    public void setUp() {
        // Trampoline runs io work at once on the subscribing thread, so deletes and moves finish
        // before the assertions; tearDown undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A photo hidden from {@code folder}: the vault mirrors its path and drops the extension. */
    static File hide(String vaultPath, File folder, String name, long modified) throws Exception {
        // The folder's absolute path is appended to the vault path string, e.g. vault root plus
        // …/DCIM/Camera, and the file name carries no extension.
        File file = new File(vaultPath + folder.getAbsolutePath(), name);
        file.getParentFile().mkdirs();
        // Each file holds its own name as bytes, so a restored file can be matched to its source
        // by its content.
        Files.write(file.toPath(), name.getBytes());
        // Modification times fix the order, newest first: c at 3000, b at 2000, a at 1000.
        file.setLastModified(modified);
        return file;
    }

    static void confirm(RecyclerView pager, int button) {
        ((android.app.Activity) pager.getContext()).findViewById(button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesFromTheTappedPhotoDeletesOneAndRestoresOneToItsFolder() throws Exception {
        String vault = new DeviceInfo(context).getPhotosPath();
        File camera = new File(dcim, "Camera");
        File newest = hide(vault, camera, "c", 3000L);
        File middle = hide(vault, camera, "b", 2000L);
        File oldest = hide(vault, camera, "a", 1000L);
        // The .nomedia file is the newest of all, yet the count of 3 below shows it is not listed.
        hide(vault, camera, ".nomedia", 4000L);

        Intent intent = new Intent(context, FullScreenVaultPhotoActivity.class)
                .putExtra("Clicked_Vault_Photo_Position", 1);
        FullScreenVaultPhotoActivity activity =
                Robolectric.buildActivity(FullScreenVaultPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = activity.findViewById(R.id.full_screen_vault_photo_recycler_view);
        assertEquals(3, pager.getAdapter().getItemCount());
        // The pager opens at the tapped position, not at 0.
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());

        // Delete removes the photo on screen (the second newest) from disk.
        confirm(pager, R.id.full_screen_vault_photo_delete_button);
        assertFalse(middle.exists());
        assertTrue(newest.exists() && oldest.exists());
        assertEquals(2, pager.getAdapter().getItemCount());

        // Unlock moves the photo on screen back to its folder, as a .jpg.
        pager.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(pager, R.id.full_screen_vault_photo_unlock_button);
        assertFalse(newest.exists());
        // The restored file gains a .jpg extension and keeps the original bytes.
        assertArrayEquals("c".getBytes(), Files.readAllBytes(new File(camera, "c.jpg").toPath()));
        assertEquals(1, pager.getAdapter().getItemCount());

        // Back press with one photo left finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoFromACacheFolderIsRestoredToPictures() throws Exception {
        // No position extra is passed; with a single photo the page shown is that photo.
        File cached = hide(new DeviceInfo(context).getPhotosPath(), new File(dcim, "cache"), "shared", 1000L);
        FullScreenVaultPhotoActivity activity =
                Robolectric.buildActivity(FullScreenVaultPhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        confirm(activity.findViewById(R.id.full_screen_vault_photo_recycler_view),
                R.id.full_screen_vault_photo_unlock_button);
        assertFalse(cached.exists());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "shared.jpg").exists());
        // The photo is restored into Pictures as shared.jpg, not into the cache folder it was
        // hidden from.
        assertFalse(new File(new File(dcim, "cache"), "shared.jpg").exists());
    }
}
