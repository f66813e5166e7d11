/*
 * Presenter for the vault video grid that keeps the loaded file list, a set of selected positions
 * and a selection flag, and reports to a VideosView. Adding videos (exportFiles), moving them out
 * (moveSelectedFiles), deleting them and restoring from the hidden folder each run inside a
 * Callable given to g.b.f_2.a. The result goes to an observer that reloads the list, refreshes the
 * view and dismisses progress. Selected positions are indices into files, so files must be loaded
 * through deselectAllVideos before positions are toggled and before any move or delete. attachView
 * supplies the view that receives these results.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

class VideosPresenterImpl implements VideosPresenter {

    private VideoPathListener vaultFileStore;
    private DeviceInfoHelper vaultPaths;
    /**
     * Null until attachView is called; the observer callbacks check it before touching the view.
     */
    private VideosView view;
    /**
     * Current vault listing, newest first, set only by deselectAllVideos; while it is null,
     * getVideoCount reports 0 and moveVideoFromVault does nothing.
     */
    private List<File> files;
    /**
     * Positions in files, not file identities; they go stale whenever files is reloaded, which is
     * why the observers clear them through selectAllVideos after reloading.
     */
    private HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * Turned on by every toggle in restoreVideo, even one that empties the set, and turned off
     * only by selectAllVideos.
     */
    private boolean selectionMode = false;
    /**
     * Every observer subscribed in this class is passed to disposables.b, so clearVideos reaches
     * all of them through this one object.
     */
    private g.b.j.a_2 disposables = new g.b.j.a_2();
    private MediaStoreHelper mediaStoreHelper;
    private Context context;

    VideosPresenterImpl(VideoPathListener vaultFileStore, MediaStoreHelper mediaStoreHelper,
                        DeviceInfoHelper fileUtils, Context context) {
        this.context = context;
        this.mediaStoreHelper = mediaStoreHelper;
        this.vaultFileStore = vaultFileStore;
        this.vaultPaths = fileUtils;
    }

    /**
     * exportFiles runs only when the Callable handed to g.b.f_2.a is called, not when this method
     * returns.
     */
    private g.b.f_2<Boolean> exportAsync(final e.f.a.b_2 storageHelper, final String album, final List<String> paths) {
        return g.b.f_2.a(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return exportFiles(storageHelper, album, paths);
            }
        });
    }

    /**
     * Strips only the last extension, so 'clip.final.mp4' gives 'clip.final'; the vault copy is
     * stored under this extensionless name.
     */
    private String getBaseName(File file) {
        return file.getName().substring(0, file.getName().lastIndexOf("."));
    }

    /**
     * Moves a single file out to the public Pictures directory.
     */
    private void exportFile(final e.f.a.b_2 storageHelper, final File file) {
        // The destination is the public Pictures folder plus the vault file's name plus '.mp4', so
        // vault file 'clip' becomes '<Pictures>/clip.mp4' rather than returning to its original
        // folder.
        String relativePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + file.getName() + ".mp4";
        String fullPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();
        storageHelper.a(fullPath, false);
        // Compares the result for the Pictures folder with the result for the file, both taken
        // with the MB argument; the move and the media store registration happen only when the
        // first is strictly larger, and otherwise the dialog receives the vault path.
        if (storageHelper.a(fullPath, e.f.a.c.a_2.MB) > storageHelper.a(file, e.f.a.c.a_2.MB)){
            storageHelper.c(file.getAbsolutePath(), relativePath);
            mediaStoreHelper.addToMediaStore(relativePath, false);
        } else {
            if (view != null){
                view.showLowStorageToUnlockDialog(file.getAbsolutePath());
            }
        }
    }

    /**
     * Builds '<album>/.nomedia', calls storageHelper.a on the folder, then calls storageHelper.b
     * on that path with empty content; listVaultFiles drops any '.nomedia' entry from the grid.
     */
    private void createNoMediaFolder(e.f.a.b_2 storageHelper, String album) {
        String noMedia = album + File.separator + ".nomedia";
        storageHelper.a(album);
        storageHelper.b(noMedia, "");
    }

    private boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Integer division is applied per file, so a 1500-byte file adds 1 and anything under 1024
     * bytes adds 0; paths that do not exist add 0 because File.length returns 0 for them.
     */
    private long totalSizeKb(List<String> paths) {
        long totalSizeKb = 0;
        for (String path : paths) {
            File file = new File(path);
            totalSizeKb = totalSizeKb + (file.length() / 1024);
        }
        return totalSizeKb;
    }

    /**
     * Returns false only when a pre-Q media store delete fails, which stops at that file with the
     * earlier files already moved; otherwise it returns true, even if the user later declines the
     * system delete request.
     */
    private boolean exportFiles(e.f.a.b_2 storageHelper, String album, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);

            String parentFolderName = file.getParent();
            // The source's full parent path is mirrored under the album: album '/vault/Videos' and
            // '/storage/emulated/0/DCIM/clip.mp4' give '/vault/Videos' + '/' +
            // '/storage/emulated/0/DCIM'. moveSelectedFiles cuts this album prefix back off to
            // rebuild the original path.
            String folderPath = album + File.separator + parentFolderName;
            if (!storageHelper.f(folderPath)) {
                createNoMediaFolder(storageHelper, folderPath);
            }
            String fileName = getBaseName(file);

            // The target is the mirrored folder plus the base name, e.g. '.../DCIM/clip';
            // moveSelectedFiles appends '.mp4' again when it moves the file out.
            storageHelper.a(path, folderPath + File.separator + fileName);

            /* Delete the original from media store */
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                // Below Android Q the media store entry is removed immediately; from Q on, removal
                // waits for the batch step after the loop, which can involve user consent.
                boolean deleted = mediaStoreHelper.deleteFromMediaStore(file.getPath(), false);
                if (!deleted) {
                    return false;
                }
            }
            /* Add to the "to be deleted" list */
            uris.add(mediaStoreHelper.getMediaUri(file.getPath(), false));
        }
        // A URI is collected on every version but used only from Q up. R and later ask for all
        // deletions in one createDeleteRequest, while Q deletes the entries one by one and
        // launches the intent the SecurityException carries.
        if (!uris.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                IntentSender intent =
                        MediaStore.createDeleteRequest(mediaStoreHelper.getContentResolver(), uris).getIntentSender();
                view.launchIntentSender(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    for (Uri uri : uris) {
                        mediaStoreHelper.getContentResolver().delete(uri, null, null);
                    }
                } catch (SecurityException e) {
                    RecoverableSecurityException exception =
                            (RecoverableSecurityException) e;
                    exception.getUserAction().getActionIntent().getIntentSender();
                    IntentSender intent =
                            exception.getUserAction().getActionIntent().getIntentSender();
                    view.launchIntentSender(intent);
                }
            }
        }
        return true;
    }

    /**
     * A file counts as cached only when its immediate parent folder is named exactly 'cache';
     * moveSelectedFiles sends such files to Pictures instead of to a rebuilt original path.
     */
    private boolean isInCacheDir(File file) {
        return file.getParentFile().getName().equals("cache");
    }

    /**
     * Selected positions are looked up in files before any deletion, in HashSet iteration order
     * rather than grid order. The first exception stops the loop, leaves the earlier deletions in
     * place and returns false.
     */
    private boolean deleteSelectedFiles() {
        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        List<File> selectedFiles = new ArrayList<>();
        for (int i : selectedPositions) {
            selectedFiles.add(files.get(i));
        }
        try {
            for (File file : selectedFiles) {
                storageHelper.c(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void disableSelectionMode() {
        selectionMode = false;
    }

    private void enableSelectionMode() {
        selectionMode = true;
    }

    /**
     * Reports free space on primary external storage in KB, e.g. 1,000,000 available blocks of
     * 4096 bytes give 4,000,000. Any exception returns 0, which in addVideoPaths fails the
     * free-space check and shows the low-storage dialog.
     */
    private long getFreeSpaceKb() {
        String sdCard = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs;
        try {
            statFs = new StatFs(sdCard);
            statFs.restat(sdCard);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The older getters return int, so one operand is widened to long before
                // multiplying to keep large volumes from overflowing int.
                return ((long) statFs.getAvailableBlocks() * statFs.getBlockSize()) / 1024;
            } else {
                return (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / 1024;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void clearVideos() {
        // disposables.e is called only when disposables exists and its i() returns false.
        if (disposables != null && !disposables.i()) {
            disposables.e();
        }
    }

    private g.b.f_2<Boolean> deleteSelectedAsync() {
        return g.b.f_2.a(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return deleteSelectedFiles();
            }
        });
    }

    /**
     * Used after dismissVideoDialog's delete. On success it reloads files, refreshes the list and
     * then clears the selection, ignoring the status flag. On failure only the selection is
     * cleared and files keeps its old contents before the error goes to Crashlytics.
     */
    private g.b.m.a_2<Boolean> deleteObserver() {
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean status) {
                deselectAllVideos();
                if (view != null) {
                    view.refreshVideoList();
                }
                selectAllVideos();
                if (view != null) {
                    view.dismissProgress();
                }
            }

            @Override
            public void a(Throwable e) {
                selectAllVideos();
                if (view != null) {
                    view.dismissProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    private g.b.f_2<Boolean> restoreAsync() {
        return g.b.f_2.a(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return restoreFromHiddenFolder();
            }
        });
    }

    /**
     * A false status comes from exportFiles when a pre-Q media store delete failed and is shown as
     * the storage access dialog; the list is reloaded only on true, and nothing at all happens
     * without a view.
     */
    private g.b.m.a_2<Boolean> exportObserver() {
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean status) {
                if (view != null) {
                    if (status) {
                        deselectAllVideos();
                        view.refreshVideoList();
                        view.showVideosAddedToast();
                    } else {
                        view.showStorageAccessDialog();
                    }
                    view.dismissProgress();
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                if (view != null) {
                    view.dismissProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Restore does not touch the selection but reloads and refreshes the list on both outcomes;
     * only the failure path also shows the optimize-failed dialog.
     */
    private g.b.m.a_2<Boolean> restoreObserver() {
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean status) {
                deselectAllVideos();
                if (view != null) {
                    view.refreshVideoList();
                }
                if (view != null) {
                    view.dismissProgress();
                }
            }

            @Override
            public void a(Throwable e) {
                deselectAllVideos();
                if (view != null) {
                    view.refreshVideoList();
                }
                if (view != null) {
                    view.dismissProgress();
                    view.showOptimizeFailedDialog();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    private g.b.f_2<Boolean> moveSelectedAsync() {
        return g.b.f_2.a(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return moveSelectedFiles();
            }
        });
    }

    /**
     * Success and failure run the same steps (reload files, refresh the list, clear the selection,
     * dismiss progress), so a false result from a low-storage stop looks like success.
     */
    private g.b.m.a_2<Boolean> moveSelectedObserver() {
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean status) {
                deselectAllVideos();
                if (view != null) {
                    view.refreshVideoList();
                }
                selectAllVideos();
                if (view != null) {
                    view.dismissProgress();
                }
            }

            @Override
            public void a(Throwable e) {
                deselectAllVideos();
                if (view != null) {
                    view.refreshVideoList();
                }
                selectAllVideos();
                if (view != null) {
                    view.dismissProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Lists the vault videos folder, drops entries named exactly '.nomedia', and sorts by
     * lastModified descending so index 0 is the newest; the result is what selectedPositions
     * indexes into.
     */
    private List<File> listVaultFiles() {
        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        List<File> fileList = storageHelper.e(vaultPaths.getVideosPath());
        List<File> nomedia = new ArrayList<>();
        for (File file : fileList) {
            if (file.getName().equals(".nomedia")) {
                nomedia.add(file);
            }
        }
        fileList.removeAll(nomedia);
        // Newest first
        Collections.sort(fileList, (first, second) ->
                Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified())));
        return fileList;
    }

    /**
     * Moves each entry found under '<storageHelper.a()>/.Don't_Remove/Videos' into the default
     * videos folder under the same name, creating that folder first if it is missing. It always
     * returns true, so a thrown exception is the only failure the observer sees.
     */
    private boolean restoreFromHiddenFolder() {
        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        String vaultRoot = storageHelper.a() + File.separator + ".Don't_Remove" + File.separator + "Videos";

        File videosDir = new File(vaultPaths.getDefaultVideosPath());
        if (!videosDir.exists()) {
            videosDir.mkdirs();
        }
        List<File> files = storageHelper.e(vaultRoot);
        for (File file : files) {
            File newFile = new File(vaultPaths.getDefaultVideosPath() + File.separator + file.getName());
            storageHelper.c(file.getPath(), newFile.getPath());
        }
        return true;
    }

    /**
     * The original path is rebuilt by cutting off the vault root prefix and adding '.mp4': root
     * '/vault/Videos' and file '/vault/Videos/storage/emulated/0/DCIM/clip' give
     * '/storage/emulated/0/DCIM/clip.mp4'.
     */
    private boolean moveSelectedFiles() {
        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        List<File> selectedFiles = new ArrayList<>();
        for (int i : selectedPositions) {
            selectedFiles.add(files.get(i));
        }
        String vaultRoot = vaultPaths.getVideosPath();
        for (File videoFile : selectedFiles) {
            String newFilePath = videoFile.getAbsolutePath().substring(vaultRoot.length(), videoFile.getAbsolutePath().length()) + ".mp4";

            // Compares free space in KB with the file's value taken with the KB argument. When
            // space is short and a view is attached, the loop stops and returns false, leaving
            // later files in the vault; without a view, that file is skipped and the loop goes on.
            if (getFreeSpaceKb() > storageHelper.a(videoFile, e.f.a.c.a_2.KB)) {
                // Cached files, and files that mediaStoreHelper flags as removable when the view
                // reports Lollipop or newer, go to Pictures through exportFile instead of to their
                // rebuilt path.
                if (
                        (isInCacheDir(videoFile)) ||
                                (view != null && view.isLollipopOrNewer() && mediaStoreHelper.isRemovable(newFilePath))) {
                    exportFile(storageHelper, videoFile);
                } else {
                    try {
                        storageHelper.a(new File(newFilePath).getParent(), false);
                        // Uses the same strict comparison as exportFile, but against the rebuilt
                        // path's parent folder.
                        if (storageHelper.a(new File(newFilePath).getParent(), e.f.a.c.a_2.MB) > storageHelper.a(videoFile, e.f.a.c.a_2.MB)){
                            storageHelper.c(videoFile.getAbsolutePath(), newFilePath);
                            mediaStoreHelper.addToMediaStore(newFilePath, false);
                        } else {
                            view.showLowStorageToUnlockDialog(newFilePath);
                        }
                    } catch (Exception e) {
                        // Any exception while writing to the rebuilt path falls back to
                        // exportFile, so the file still leaves the vault by way of Pictures.
                        e.printStackTrace();
                        exportFile(storageHelper, videoFile);
                    }
                }
            } else {
                if (view != null){
                    view.showLowStorageToUnlockDialog(videoFile.getAbsolutePath());
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void moveVideoFromVault(VaultVideoItemView itemView, int position){
        if (files != null) {
            itemView.setContext(context);
            itemView.setVideoPath(files.get(position).getAbsolutePath());
            if (isSelected(position)) {
                itemView.showSelected();
            } else {
                itemView.onVideoClicked();
            }
        }
    }

    @Override
    public void moveVideoToVault(int position, VaultVideoItemView itemView){
        // Outside selection mode a tap only hides the mark; selection mode starts only when
        // restoreVideo is called directly.
        if (selectionMode) {
            restoreVideo(position, itemView);
        } else {
            itemView.hideSelected();
        }
    }

    @Override
    public void attachView(VideosView view) {
        this.view = view;
    }

    @Override
    public void onFolderChosen(String folderKey) {
        vaultFileStore.onPathReceived(folderKey);
    }

    /**
     * Ensures the vault folder has its '.nomedia' marker, then starts the export only when free
     * space in KB exceeds the summed size of the paths. For example, 500 KB free and two 300 KB
     * files show the low-storage dialog instead.
     */
    @Override
    public void addVideoPaths(final List<String> paths) {
        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        String folder = vaultPaths.getVideosPath();
        if (!storageHelper.f(folder)) {
            createNoMediaFolder(storageHelper, folder);
        }
        if (getFreeSpaceKb() > totalSizeKb(paths)) {
            if (view != null) {
                view.showProgress();
            }
            g.b.m.a_2<Boolean> observer = exportObserver();
            exportAsync(storageHelper, folder, paths).b(g.b.o.a_2.b()).a(g.b.i.b.a_2.a()).c(observer);
            disposables.b((g.b.j.b_2) observer);
        } else {
            if (view != null){
                view.showLowStorageToMoveDialog();
            }
        }
    }

    @Override
    public void restoreVideo(int position, VaultVideoItemView itemView) {
        enableSelectionMode();
        if (selectedPositions.contains(position)) {
            // HashSet.remove takes an Object, so the int is boxed and removed by value, not by
            // index.
            selectedPositions.remove(position);
            itemView.onVideoClicked();
        } else {
            selectedPositions.add(position);
            itemView.showSelected();
        }
    }

    @Override
    public boolean hasSelection() {
        return selectionMode;
    }

    /**
     * Refreshes each selected cell through the view, then empties the set and leaves selection
     * mode; without a view the set is still cleared.
     */
    @Override
    public void selectAllVideos() {
        if (view != null) {
            for (int position : selectedPositions) {
                view.refreshVideoItem(position);
            }
        }
        selectedPositions.clear();
        disableSelectionMode();
    }

    @Override
    public void deselectAllVideos() {
        // Replaces files with a fresh listing, so any positions still selected now index into the
        // new order.
        files = listVaultFiles();
    }

    @Override
    public void dismissVideoDialog() {
        if (view != null) {
            view.showProgress();
        }

        // deleteSelectedFiles does the deletion, and deleteObserver finishes the view updates once
        // it returns.
        g.b.m.a_2<Boolean> observer = deleteObserver();
        deleteSelectedAsync().b(g.b.o.a_2.b()).a(g.b.i.b.a_2.a()).c(observer);
        disposables.b((g.b.j.b_2) observer);
    }

    @Override
    public void showVideoDialog() {
        if (view != null) {
            view.showProgress();
        }

        // Runs restoreFromHiddenFolder, and restoreObserver handles its outcome.
        g.b.m.a_2<Boolean> observer = restoreObserver();
        restoreAsync().b(g.b.o.a_2.b()).a(g.b.i.b.a_2.a()).c(observer);
        disposables.b((g.b.j.b_2) observer);
    }

    @Override
    public boolean isOptimizeAccepted() {
        // Creates the default videos folder if it is missing, then compares the value for its
        // parent with the value for the hidden videos folder, both taken with the KB argument;
        // returns true only when the first is strictly larger.
        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        String hiddenVaultRoot = storageHelper.a() + File.separator + ".Don't_Remove" + File.separator + "Videos";

        File videosDir = new File(vaultPaths.getDefaultVideosPath());
        if (!videosDir.exists()) {
            videosDir.mkdirs();
        }
        File hiddenVaultRot = new File(hiddenVaultRoot);
        return storageHelper.a(new File(vaultPaths.getDefaultVideosPath()).getParent(),
                e.f.a.c.a_2.KB) > storageHelper.a(hiddenVaultRot, e.f.a.c.a_2.KB);
    }

    @Override
    public boolean hasStorageAccess(){
        return vaultPaths.isVideosInScopedStorage();
    }


    @Override
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    @Override
    public int getVideoCount() {
        if (files != null) {
            return files.size();
        }
        return 0;
    }

    @Override
    public void deleteSelectedVideos() {
        if (view != null) {
            view.showProgress();
        }

        // Runs moveSelectedFiles, not deleteSelectedFiles, with moveSelectedObserver handling the
        // result.
        g.b.m.a_2<Boolean> observer = moveSelectedObserver();
        moveSelectedAsync().b(g.b.o.a_2.b()).a(g.b.i.b.a_2.a()).c(observer);
        disposables.b((g.b.j.b_2) observer);
    }

}
