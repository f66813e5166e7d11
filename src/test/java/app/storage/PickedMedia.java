/*
 * Stands in for the system photo picker and for the user in the vault tab tests. setUp runs first:
 * it makes io-scheduled Rx work run inline, grants media read access, reports free space on
 * external storage and registers this class as the provider for AUTHORITY. host attaches a tab to
 * a fresh activity. pick then answers the tab's picker request with content URIs under that
 * authority, so the tab's name and album lookups land in query below. grid, tap, longPress and
 * chooseAndConfirm act on what the tab then shows, and idle drains the main looper after each step
 * that posts work.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test side of the vault tabs: a provider that answers name and album queries on picked media as
 * the photo picker does, and the user's steps on a tab hosted in a plain activity.
 */
public class PickedMedia extends ContentProvider {
    /**
     * The URIs built by pick use this authority, so the tab's queries on them reach query in this
     * class.
     */
    static final String AUTHORITY = "picked.media";
    /**
     * Every query answers this album name, so picked items are filed under it and restored into
     * it.
     */
    public static final String ALBUM = "Camera";

    /** Runs the tab's background work at once, grants media access, and sets up the picker. */
    public static void setUp() {
        // The trampoline scheduler runs each io task immediately on the subscribing thread, so
        // file work is done before the test asserts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Reports 100000 blocks, all free and available, for the external storage root, so any
        // StatFs space check on it passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        Robolectric.setupContentProvider(PickedMedia.class, AUTHORITY);
    }

    public static AppCompatActivity host(Fragment tab) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the tab synchronously, so its view exists when the test reads it.
        // idle then runs whatever the tab posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return activity;
    }

    /** Answers the picker the tab launched with one picked item per name; each holds its name. */
    public static void pick(AppCompatActivity activity, String... names) {
        ClipData clip = null;
        for (String name : names) {
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(name.getBytes()));
            if (clip == null) {
                // The first URI creates the clip and later ones are appended, so two names give a
                // two-item clip in the given order. With no names the clip stays null.
                clip = ClipData.newRawUri(null, uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The result is matched to the request the tab started, so pickMedia must have run before
        // this.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, result);
        idle();
    }

    public static RecyclerView grid(Fragment tab, int id, int expectedCount) {
        RecyclerView grid = tab.getView().findViewById(id);
        // An exact 800 by 800 measure and layout makes the RecyclerView bind holders.
        // findViewHolderForAdapterPosition needs those holders later.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 800);
        assertEquals(expectedCount, grid.getAdapter().getItemCount());
        return grid;
    }

    /**
     * The position must be bound by a prior grid call, or no view holder is found for it.
     */
    public static void longPress(RecyclerView grid, int position, int imageId) {
        ((ViewGroup) grid.findViewHolderForAdapterPosition(position).itemView).findViewById(imageId).performLongClick();
    }

    public static void tap(RecyclerView grid, int position, int imageId) {
        ((ViewGroup) grid.findViewHolderForAdapterPosition(position).itemView).findViewById(imageId).performClick();
    }

    /** Picks the menu item and confirms the dialog it opens. */
    public static void chooseAndConfirm(Fragment tab, int menuItemId) {
        tab.onOptionsItemSelected(new RoboMenuItem(menuItemId));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // With no projection, the cursor offers both the display name column and the album column.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, "bucket_display_name"};
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // The display name column gets the URI's last segment. Every other requested column
            // gets ALBUM. The cursor always holds exactly one row.
            row[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? uri.getLastPathSegment() : ALBUM;
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    /**
     * The provider only answers queries. The other operations change nothing and return null or 0.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
