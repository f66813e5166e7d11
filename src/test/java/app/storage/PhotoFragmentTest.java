/*
 * Drives the photo vault tab through a user's steps under Robolectric, using PickedMedia to host
 * the tab, answer its picker, lay out its grid and confirm its dialogs. The first test picks two
 * images and checks that each is stored without its extension in an album folder whose path is the
 * vault path followed by the public DCIM path. It then opens one image full screen, toggles
 * selection, deletes one image and restores the other to the public album with its bytes
 * unchanged. The second test seeds the old hidden folder and checks that the banner's button moves
 * it into the vault and then hides itself.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.lock.feature.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This must run before each test, because the Rx scheduler, media permissions, storage
        // stats and fake provider that the tab needs are all set here.
        PickedMedia.setUp();
    }

    @Test
    public void addedPhotosAreListedThenOneDeletedAndOneRestoredToItsFolder() throws Exception {
        PhotoFragment tab = new PhotoFragment();
        AppCompatActivity activity = PickedMedia.host(tab);
        tab.pickMedia();
        PickedMedia.pick(activity, "one.jpg", "two.jpg");

        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The album path is the vault root with the whole absolute DCIM path appended. For
        // example, a DCIM of /x/DCIM gives <photos path>/x/DCIM/Camera.
        File album = new File(new DeviceInfo(app).getPhotosPath() + dcim.getAbsolutePath(), PickedMedia.ALBUM);
        // Each file is stored under its picked name minus the extension, so "one.jpg" is stored as
        // "one".
        assertTrue(new File(album, "one").exists() && new File(album, "two").exists());
        assertTrue(new File(album, ".nomedia").exists());
        RecyclerView grid = PickedMedia.grid(tab, R.id.photo_vault_recycler_view, 2);

        // Tapping position 1 rather than 0 proves that the extra checked below carries the tapped
        // position and not a default.
        PickedMedia.tap(grid, 1, R.id.vault_photo_thumbnail_view);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto.FullScreenVaultPhotoActivity", opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("Clicked_Vault_Photo_Position", -1));
        // A long press enters selection mode. After closeGallery leaves it, the next long press
        // starts a fresh selection of exactly one item.
        PickedMedia.longPress(grid, 0, R.id.vault_photo_thumbnail_view);
        assertTrue(tab.isShowingGallery());
        tab.closeGallery();
        assertFalse(tab.isShowingGallery());
        PickedMedia.longPress(grid, 0, R.id.vault_photo_thumbnail_view);
        PickedMedia.chooseAndConfirm(tab, R.id.menu_item_delete);
        grid = PickedMedia.grid(tab, R.id.photo_vault_recycler_view, 1);
        // The grid's order is not asserted, so whichever file survived is taken as the kept one,
        // and the other must be gone.
        String kept = new File(album, "one").exists() ? "one" : "two";
        assertFalse(new File(album, kept.equals("one") ? "two" : "one").exists());

        PickedMedia.longPress(grid, 0, R.id.vault_photo_thumbnail_view);
        PickedMedia.chooseAndConfirm(tab, R.id.menu_item_unlock);
        // After the unlock the grid must hold no items. Calling grid lays the list out again and
        // asserts that count.
        PickedMedia.grid(tab, R.id.photo_vault_recycler_view, 0);
        assertFalse(new File(album, kept).exists());
        File restored = new File(new File(dcim, PickedMedia.ALBUM), kept + ".jpg");
        // The restored file gets its extension back and holds the bytes the provider served, which
        // were its own picked name.
        assertArrayEquals((kept + ".jpg").getBytes(), Files.readAllBytes(restored.toPath()));
        assertFalse(tab.isShowingGallery());
    }

    @Test
    public void bannerMovesTheOldHiddenFolderIntoTheVault() throws Exception {
        File old = new File(Environment.getExternalStorageDirectory(), ".Don't_Remove/Photos/DCIM/Camera/old");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old".getBytes());
        PhotoFragment tab = new PhotoFragment();
        PickedMedia.host(tab);
        // The button is shown only because the old folder holds a file.
        View move = tab.getView().findViewById(R.id.android11_optimize_yes_button);
        assertTrue(move.isShown());
        move.performClick();
        PickedMedia.idle();
        assertFalse(old.exists());
        assertTrue(new File(new DeviceInfo(app).getPhotosPath(), "DCIM/Camera/old").exists());
        // One listed item shows that the moved file is now in the vault.
        PickedMedia.grid(tab, R.id.photo_vault_recycler_view, 1);
        assertFalse(move.isShown());
    }
}
