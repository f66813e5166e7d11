/*
 * Presents the vault's photo grid: loadPhotos fills photos with the files under the vault path,
 * newest first, and the grid binds, selects and toggles items by their position in that list.
 * Delete, unlock and the move of the old hidden folder run as Single jobs on the io scheduler,
 * with results delivered on the main thread. Each job then reloads the list, ends the selection if
 * asked to, and refreshes the view. Adding photos streams a running count for the progress bar and
 * afterwards maps the selection onto the reloaded list by file. Every view call checks for null,
 * and detachView cancels running jobs.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.common.io.ByteStreams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.snatik.storage.Storage;
import com.snatik.storage.helpers.SizeUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The photo grid presenter, the photo twin of app.vault.video.VideoCleanupPresenter. The vault is
 * the folder DeviceInfo.getPhotosPath(): each photo is stored without its extension below the
 * vault at its original folder path, so unlocking moves it back there with ".jpg". PhotoFragment
 * reads these names with other meanings: hasPhotos shows the banner for the old hidden folder,
 * hasSelection tells whether there is room to move that folder in, clearSelection moves it in,
 * and deselectAll ends the selection.
 */
class GalleryCleaner implements VaultPresenter {

    /**
     * Positions into photos, valid for the list of the last loadPhotos call.
     */
    private final HashSet<Integer> selected = new HashSet<>();
    /**
     * Used only by saveTreeUri.
     */
    private final Analytics analytics;
    /**
     * Registers restored files with saveMedia and, through isRemovableStorage, decides when a
     * photo goes to Pictures instead of its own folder.
     */
    private final MediaSaver scanner;
    /**
     * Supplies the vault path (getPhotosPath) and the answer for hasPhotos.
     */
    private final DeviceInfo storage;
    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null while no view is attached, so every use below checks it first.
     */
    private PhotoView2 view;
    /**
     * Replaced as a whole by loadPhotos; it starts empty, so the item count is 0 before the first
     * load.
     */
    private List<File> photos = new ArrayList<>();
    /**
     * Set by any toggle; cleared only by deselectAll and by jobs run with endSelection.
     */
    private boolean selecting = false;

    GalleryCleaner(Analytics analytics, MediaSaver scanner, DeviceInfo storage, Context context) {
        this.analytics = analytics;
        this.scanner = scanner;
        this.storage = storage;
        this.context = context;
    }

    /**
     * The old hidden folder under external storage that moveLegacyPhotos drains and hasSelection
     * measures.
     */
    private String getLegacyPhotosPath(Storage fm) {
        return fm.getExternalStorageDirectory() + File.separator + ".Don't_Remove" + File.separator + "Photos";
    }

    /**
     * The empty .nomedia file keeps media scanners from listing the folder's files in galleries.
     */
    private void createNoMediaFolder(Storage fm, String path) {
        fm.createDirectory(path);
        fm.createFile(path + File.separator + ".nomedia", "");
    }

    /**
     * Follows HashSet order, not list order, and each position must still lie within photos, so
     * the set has to match the list of the last load.
     */
    private List<File> getSelectedFiles() {
        List<File> files = new ArrayList<>();
        for (int pos : selected) {
            files.add(photos.get(pos));
        }
        return files;
    }

    /**
     * The files are read before loadPhotos replaces the list, then found again by File equality.
     * If a.jpg was at 0 and a new file now sorts first, the selection goes from {0} to {1}. Files
     * that are gone drop out.
     */
    private void reloadKeepingSelection() {
        List<File> kept = getSelectedFiles();
        loadPhotos();
        selected.clear();
        for (File file : kept) {
            int pos = photos.indexOf(file);
            if (pos != -1) {
                selected.add(pos);
            }
        }
    }

    /**
     * Block size times free blocks, in KB: 4096 bytes × 1,000,000 blocks / 1024 = 4,000,000 KB.
     * Any exception gives 0, which makes every unlock see too little room.
     */
    private long getAvailableSpaceKb() {
        String path = Environment.getExternalStorageDirectory().getPath();
        try {
            StatFs fileStats = new StatFs(path);
            fileStats.restat(path);
            return (fileStats.getBlockSizeLong() * fileStats.getAvailableBlocksLong()) / 1024;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Gives the fallback when there is no cursor, no row, no such column or a null value.
     */
    private String queryColumn(Uri uri, String column, String fallback) {
        String value = fallback;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(column);
            if (cursor.moveToFirst() && index != -1 && cursor.getString(index) != null) {
                value = cursor.getString(index);
            }
            cursor.close();
        }
        return value;
    }

    /**
     * Copies the picked photo to <vault>/<DCIM folder>/<bucket>/<name without extension>. The
     * picker gives the album (bucket) name but not the folder, so the album is taken to lie in DCIM.
     */
    private boolean copyUri(Storage fm, String basePath, Uri uri) {
        // getName keeps only the last part of the display name, so a name with separators can't
        // leave the target folder. With no name, a time-stamped one is used.
        String fileName = new File(queryColumn(uri, OpenableColumns.DISPLAY_NAME, "file_" + System.currentTimeMillis())).getName();
        String bucketName = new File(queryColumn(uri, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Gallery")).getName();
        // "." and ".." would point the target at the vault's DCIM folder or above it.
        if (bucketName.equals(".") || bucketName.equals("..")) {
            bucketName = "Gallery";
        }
        // The absolute DCIM path is appended to the vault path, mirroring it below the vault.
        // moveSelectedToStorage cuts the vault prefix off again to rebuild the public path.
        String targetDirPath = basePath + fm.getExternalStorageDirectory(Environment.DIRECTORY_DCIM) + File.separator + bucketName;
        if (!fm.isDirectoryExists(targetDirPath)) {
            createNoMediaFolder(fm, targetDirPath);
        }
        // Only the last extension goes: "a.b.png" becomes "a.b". Unlock adds ".jpg" whatever the
        // original type was.
        String name = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
        // Both streams are closed by try-with-resources. Any exception while opening or copying is
        // logged and gives false.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(targetDirPath + File.separator + name)) {
            ByteStreams.copy(in, out);
            return true;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Failed to copy file from URI", e);
            return false;
        }
    }

    /**
     * Emits 1, 2, … after each copy. The first failure ends the stream with onError, and the
     * copies made before it stay in the vault. An empty list completes at once.
     */
    private void copyUrisTo(List<Uri> uris, Storage fm, String path, ObservableEmitter<Integer> e) {
        int i = 0;
        for (Uri uri : uris) {
            if (!copyUri(fm, path, uri)) {
                e.onError(new Exception("Failed to move file"));
                return;
            }
            i++;
            e.onNext(i);
        }
        e.onComplete();
    }

    /**
     * Each deleteFile result is ignored, so the job reports true unless something throws.
     */
    private boolean deleteSelectedFiles() {
        Storage fm = new Storage(context);
        for (File file : getSelectedFiles()) {
            fm.deleteFile(file.getAbsolutePath());
        }
        return true;
    }

    /**
     * Moves a photo that can't go back to its folder into the public Pictures folder.
     */
    private void moveFileToPictures(Storage fm, File file) {
        String picPath = fm.getExternalStorageDirectory(Environment.DIRECTORY_PICTURES);
        fm.createDirectory(picPath);
        String galleryFilePath = picPath + File.separator + file.getName() + ".jpg";
        // Both sizes are in MB. Without room, the file stays in the vault and the view is given
        // the Pictures target path.
        if (fm.getFreeSpace(picPath, SizeUnit.MB) > fm.getSize(file, SizeUnit.MB)) {
            fm.move(file.getAbsolutePath(), galleryFilePath);
            scanner.saveMedia(galleryFilePath, true);
        } else if (view != null) {
            view.showStorageLowUnlockDialog(galleryFilePath);
        }
    }

    /**
     * Moves the selected photos back to their original path (the path below the vault) plus
     * ".jpg"; a photo from a cache folder or bound for removable storage goes to Pictures.
     */
    private boolean moveSelectedToStorage() {
        Storage fm = new Storage(context);
        String photosPath = storage.getPhotosPath();
        for (File file : getSelectedFiles()) {
            // The path below the vault plus ".jpg". With vault /v, the file
            // /v/storage/emulated/0/DCIM/Camera/IMG_1 becomes
            // /storage/emulated/0/DCIM/Camera/IMG_1.jpg. The file must lie under the vault path.
            String originalPath = file.getAbsolutePath().substring(photosPath.length()) + ".jpg";
            // Free KB / 1024.0 gives MB, to compare with the file size in MB.
            if (getAvailableSpaceKb() / 1024.0 > fm.getSize(file, SizeUnit.MB)) {
                boolean inCache = file.getParentFile().getName().equalsIgnoreCase("cache");
                // Removable storage is checked only while a view is attached. With no view, such a
                // photo is tried at its own path.
                if (inCache || (view != null && view.isAttached() && scanner.isRemovableStorage(originalPath))) {
                    moveFileToPictures(fm, file);
                } else if (fm.createDirectory(new File(originalPath).getParent())
                        && fm.move(file.getAbsolutePath(), originalPath)) {
                    // Only after the folder exists and the move succeeded, so the scanner sees the
                    // file in its final place.
                    scanner.saveMedia(originalPath, true);
                } else {
                    // the original folder can't be written: Pictures instead
                    moveFileToPictures(fm, file);
                }
            } else if (view != null) {
                // Stops at the first photo that lacks room, and photos moved before it stay moved.
                // With no view, that photo is skipped and the loop goes on.
                view.showStorageLowUnlockDialog(file.getAbsolutePath());
                return false;
            }
        }
        return true;
    }

    /**
     * Moves the old hidden folder's photos into the vault, keeping their paths below it.
     */
    private boolean moveLegacyPhotos() {
        Storage fm = new Storage(context);
        String legacyPath = getLegacyPhotosPath(fm);
        String targetFolder = storage.getPhotosPath();
        if (!fm.isDirectoryExists(targetFolder)) {
            createNoMediaFolder(fm, targetFolder);
        }
        // Each nested file keeps its path below the old folder. The .nomedia markers are left
        // behind.
        for (File file : fm.getNestedFiles(legacyPath)) {
            if (file.getName().equalsIgnoreCase(".nomedia")) {
                continue;
            }
            // With old folder /s/.Don't_Remove/Photos, the file /s/.Don't_Remove/Photos/A/x
            // becomes <vault>/A/x.
            String newPath = targetFolder + file.getAbsolutePath().substring(legacyPath.length());
            fm.createDirectory(new File(newPath).getParent());
            // The first failed move ends the job with false, and the files moved before it stay in
            // the vault.
            if (!fm.move(file.getAbsolutePath(), newPath)) {
                return false;
            }
        }
        return true;
    }

    private List<File> loadPhotoFiles() {
        Storage fm = new Storage(context);
        List<File> files = fm.getNestedFiles(storage.getPhotosPath());
        // Runs backward so that removing an index doesn't shift the entries not yet checked.
        // Dot-files such as .nomedia are hidden from the grid.
        for (int i = files.size() - 1; i >= 0; i--) {
            if (files.get(i).getName().startsWith(".")) {
                files.remove(i);
            }
        }
        // newest first, the order the full-screen viewer uses too
        Collections.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        return files;
    }

    /**
     * Reloads and redraws after a task; with endSelection the selection is dropped as well.
     */
    private DisposableSingleObserver<Boolean> createObserver(boolean endSelection) {
        // Failure is shown only when endSelection is false, so only the legacy move reports a
        // false result or an error with the no-files dialog.
        return new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean done) {
                // Runs first so the list is current before any dialog shows.
                finish();
                if (!done && !endSelection && view != null) {
                    view.showNoFilesDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                finish();
                if (!endSelection && view != null) {
                    view.showNoFilesDialog();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // Reload comes first, then the selection is dropped, so the redraw sees neither the
            // removed files nor their positions.
            private void finish() {
                loadPhotos();
                if (endSelection) {
                    selected.clear();
                    selecting = false;
                }
                if (view != null) {
                    view.refreshList();
                    view.dismissProgress();
                }
            }
        };
    }

    private void runTask(Single<Boolean> task, boolean endSelection) {
        if (view != null) {
            view.showProgress();
        }
        // Kept in disposables so detachView can cancel the job and its callbacks.
        disposables.add(task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(endSelection)));
    }

    @Override
    public void attachView(PhotoView2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // cleared, not disposed: the fragment keeps this presenter when its view is made again
        disposables.clear();
        view = null;
    }

    @Override
    public boolean hasPhotos() {
        return storage.hasPhotosScoped();
    }

    @Override
    public boolean hasSelection() {
        Storage fm = new Storage(context);
        // Free space in the app's internal files folder must exceed the old folder's size, both in
        // MB.
        double legacySize = fm.getSize(new File(getLegacyPhotosPath(fm)), SizeUnit.MB);
        return fm.getFreeSpace(context.getFilesDir().getAbsolutePath(), SizeUnit.MB) > legacySize;
    }

    @Override
    public void addPhotos(List<Uri> uris) {
        Storage fm = new Storage(context);
        String photosPath = storage.getPhotosPath();
        // Made on the calling thread, before the copy job starts.
        if (!fm.isDirectoryExists(photosPath)) {
            createNoMediaFolder(fm, photosPath);
        }
        if (view != null) {
            view.showProgress();
        }
        disposables.add(Observable.<Integer>create(e -> copyUrisTo(uris, fm, photosPath, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        if (view != null) {
                            // Progress as the copied count out of the total, e.g. 3 of 5.
                            view.updateProgress(count, uris.size());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On success and on error alike, the files already copied are shown and
                        // the selection follows its files.
                        reloadKeepingSelection();
                        if (view != null) {
                            view.dismissProgress();
                            view.refreshList();
                            view.showStorageLowDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        reloadKeepingSelection();
                        if (view != null) {
                            view.dismissProgress();
                            view.refreshList();
                            view.showSafDialog();
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }));
    }

    @Override
    public void deselectAll() {
        if (view != null) {
            // Each selected position is redrawn before the set is emptied.
            for (int pos : selected) {
                view.updateItemAt(pos);
            }
        }
        selected.clear();
        selecting = false;
    }

    @Override
    public void deleteSelected() {
        // Both delete and unlock end the selection, whatever the result.
        runTask(Single.fromCallable(this::deleteSelectedFiles), true);
    }

    @Override
    public void unlockSelected() {
        runTask(Single.fromCallable(this::moveSelectedToStorage), true);
    }

    @Override
    public void bindItem(PhotoItemView holder, int position) {
        holder.setContext(context);
        // position must be below getItemCount, i.e. within the last loaded list.
        holder.loadImage(photos.get(position).getAbsolutePath());
        if (selected.contains(position)) {
            holder.showSelectedOverlay();
        } else {
            holder.hideSelectedOverlay();
        }
    }

    @Override
    public void selectItem(int position, PhotoItemView view) {
        // in selection mode a tap toggles the photo, otherwise it opens full screen
        if (selecting) {
            toggleItem(position, view);
        } else {
            view.openFullScreen();
        }
    }

    @Override
    public void toggleItem(int position, PhotoItemView view) {
        // Selection mode starts even when the toggle removes the last item, and stays until
        // deselectAll or a job ends it.
        selecting = true;
        if (selected.remove(position)) {
            view.hideSelectedOverlay();
        } else {
            selected.add(position);
            view.showSelectedOverlay();
        }
    }

    @Override
    public void clearSelection() {
        // Passes false, so the selection stays and a false result shows the no-files dialog.
        runTask(Single.fromCallable(this::moveLegacyPhotos), false);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public boolean isSelectionEnabled() {
        return selecting;
    }

    @Override
    public void saveTreeUri(String treeUri) {
        // The tree URI string itself is logged as the event.
        analytics.logEvent(treeUri);
    }

    @Override
    public void loadPhotos() {
        // Doesn't redraw or touch the selection; callers refresh the view and fix positions
        // themselves.
        photos = loadPhotoFiles();
    }
}
