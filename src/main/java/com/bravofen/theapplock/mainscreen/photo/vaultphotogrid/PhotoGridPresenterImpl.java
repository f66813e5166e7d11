/*
 * Runs the photo vault grid: it lists hidden photos from the vault folder, tracks which grid
 * positions are selected, and hides, deletes or restores files. Each long file operation is
 * wrapped in a Single that runs on the io scheduler. The Single delivers its Boolean on the main
 * thread to an observer that reloads photoFiles, refreshes the view and hides progress, and every
 * observer is kept in one CompositeDisposable that dispose() ends. selectedIndices hold positions
 * into photoFiles, so they stay meaningful only while photoFiles is not reloaded. Media store
 * entries of hidden photos are removed directly below Android Q, and from Q on through calls that
 * may need the user's consent.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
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
import com.snatik.storage.Storage;
import com.snatik.storage.helpers.SizeUnit;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

class PhotoGridPresenterImpl implements PhotoGridPresenter {


    /**
     * Positions into photoFiles that the user picked. As a set, it holds each position once, and
     * its iteration order is not the grid order.
     */
    private HashSet<Integer> selectedIndices = new HashSet<>();
    /**
     * Set by any toggleSelection call and cleared only by clearSelection, so it stays true even
     * after the last item is toggled off.
     */
    private boolean selecting = false;
    /**
     * Current vault listing, newest first, replaced as a whole by loadPhotos; every position used
     * by binding and selection indexes this list.
     */
    private List<File> photoFiles = new ArrayList<>();
    /**
     * Null until attachView is called, so most uses check it first.
     */
    private PhotoGridView view;
    /**
     * Holds each observer subscribed here, so that dispose() can stop work that is still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private MediaStoreHelper preferenceStore;
    private PhotoGridNavigator navigator;
    private DeviceInfoHelper mediaStoreHelper;

    PhotoGridPresenterImpl(PhotoGridNavigator navigator, MediaStoreHelper preferenceStore, DeviceInfoHelper mediaStoreHelper, Context context) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.navigator = navigator;
        this.mediaStoreHelper = mediaStoreHelper;
    }

    /**
     * Single.fromCallable defers the move until subscription, so the file work runs on whatever
     * scheduler the caller subscribes on.
     */
    private Single<Boolean> createHideTask(final Storage helper, final String photosPath, final List<String> files) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return moveFilesToFolder(helper, photosPath, files);

            }
        });
    }

    private String stripExtension(File f) {
        // A name with no dot is kept whole; "a.b.jpg" becomes "a.b".
        int dot = f.getName().lastIndexOf(".");
        return dot < 0 ? f.getName() : f.getName().substring(0, dot);
    }

    /**
     * The background tasks call this from an io thread. The view is read when the posted action
     * runs on the main thread, and the request is dropped if no view is attached at that point.
     */
    private void requestPermissionOnMainThread(final IntentSender sender) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (view != null) {
                view.requestPermission(sender);
            }
        });
    }

    /**
     * Copies, not moves, the vault file into the public Pictures folder and appends .jpg to its
     * stored name, so a vault file IMG_1 becomes Pictures/IMG_1.jpg. Free space must strictly
     * exceed the file size, both measured in MB; otherwise the view is shown the vault path.
     */
    private void moveFileToPictures(Storage helper, File imagefile) {
        String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + imagefile.getName() + ".jpg";
        String destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        helper.createDirectory(destinationDir, false);
        if (helper.getFreeSpace(destinationDir, SizeUnit.MB) > helper.getSize(imagefile, SizeUnit.MB)) {
            helper.copy(imagefile.getAbsolutePath(), targetPath);
            preferenceStore.addToMediaStore(targetPath, true);
        } else if (view != null) {
            view.showInsufficientSpace(imagefile.getAbsolutePath());
        }
    }


    /**
     * Creates the folder and an empty .nomedia file inside it; listHiddenFiles later filters that
     * file out of the listing.
     */
    private void createNoMediaFolder(Storage helper, String photosPath) {
        String noMediaFilePath = photosPath + File.separator + ".nomedia";
        helper.createDirectory(photosPath);
        helper.createFile(noMediaFilePath, "");
    }


    /**
     * Moves each path into the vault, keeping its original folder path under photosDirectory and
     * dropping the extension. For example, with photosDirectory V, /storage/DCIM/a.jpg goes under
     * V followed by /storage/DCIM, as a. Returns false only when removing a media store entry
     * fails below Android Q; files moved before that point stay in the vault.
     */
    private boolean moveFilesToFolder(Storage helper, String photosDirectory, List<String> paths) {
        ArrayList<Uri> externalImages = new ArrayList<>();
        for (String fileName : paths) {
            File imageFile = new File(fileName);
            String parent = imageFile.getParent();
            // the original folder path is kept below the vault folder so the photo can be restored there
            String newName = photosDirectory + File.separator + parent;
            // Each new folder gets its own .nomedia file; folders that already exist are reused as
            // they are.
            if (!helper.isDirectoryExists(newName)) {
                createNoMediaFolder(helper, newName);
            }
            String imageName = stripExtension(imageFile);
            String destination = newName + File.separator + imageName;
            helper.move(fileName, destination);

            // Below Q the entry is deleted directly, and a failure ends the whole batch with
            // false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!preferenceStore.deleteFromMediaStore(imageFile.getPath(), true)) {
                    return false;
                }
            }
            // The media URI for the original path is collected on every version, but the list is
            // used only from Android Q on.
            externalImages.add(preferenceStore.getMediaUri(imageFile.getPath(), true));
        }


        if (!externalImages.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // the user has to confirm the removal of the media store entries
                ContentResolver resolver = preferenceStore.getContentResolver();
                PendingIntent deleteRequest =
                        MediaStore.createDeleteRequest(resolver, externalImages);
                IntentSender intent = deleteRequest.getIntentSender();
                // Posted to the main thread; the view has to launch the sender to show the
                // confirmation.
                requestPermissionOnMainThread(intent);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q only, entries are deleted one by one. The first delete that throws
                // SecurityException ends the loop, and the user action from that exception
                // supplies the IntentSender forwarded to the view.
                try {
                    for (Uri uri : externalImages) {
                        preferenceStore.getContentResolver().delete(uri, null, null);
                    }
                } catch (SecurityException securityException) {
                    RecoverableSecurityException recoverableSecurityException;
                    recoverableSecurityException = (RecoverableSecurityException) securityException;
                    IntentSender intentSender = recoverableSecurityException.getUserAction().
                            getActionIntent().getIntentSender();

                    intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                    requestPermissionOnMainThread(intentSender);
                }
            }
        }
        // Returns true even while removal from the media store is still waiting for the user's
        // consent.
        return true;
    }


    /**
     * True only when the file's direct parent folder is named exactly cache; restoreSelectedFiles
     * then sends such a file to the Pictures copy.
     */
    private boolean isInCacheFolder(File imagefile) {
        File folder = imagefile.getParentFile();
        String folderName = folder.getName();
        return folderName.equals("cache");
    }

    /**
     * Deletes the .Don't_Remove/Intruder Photos folder under external storage if it exists, and
     * notifies the navigator either way. It runs on the io thread as part of the restore-all task.
     */
    private void deleteIntruderPhotos() {
        Storage helper = new Storage(context);
        String storageDir = helper.getExternalStorageDirectory();
        String folder = storageDir + File.separator + ".Don't_Remove" + File.separator + "Intruder Photos";
        File intruderPhotosDir = new File(folder);
        if (intruderPhotosDir.exists()) {
            helper.deleteDirectory(folder);
        }
        navigator.onIntruderPhotosCleared();
    }

    /**
     * Resolves the selected positions against the current photoFiles and deletes each file. The
     * first deletion that throws stops the loop and returns false, leaving the later files in
     * place; the delete observer reloads the list whatever the result.
     */
    private boolean deleteSelectedFiles() {
        Storage helper = new Storage(context);
        List<File> selectedFiles = new ArrayList<>();
        for (int index : selectedIndices) {
            selectedFiles.add(this.photoFiles.get(index));
        }
        for (File file : selectedFiles) {
            String absolutePath = file.getAbsolutePath();
            try {
                helper.deleteFile(absolutePath);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void disableSelection() {
        this.selecting = false;
    }

    private void enableSelection() {
        this.selecting = true;
    }

    /**
     * Free external storage in KB, read from StatFs. For example, 4096-byte blocks with 1000
     * available give 4096*1000/1024 = 4000. Any exception yields 0, which makes hidePhotos report
     * too little space.
     */
    private long getAvailableSpaceKb() {
        String path = Environment.getExternalStorageDirectory().getPath();
        try {
            final StatFs statFs = new StatFs(path);
            statFs.restat(path);
            // The cast to long makes the multiplication run in long arithmetic rather than int.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return statFs.getBlockSize() * (long) statFs.getAvailableBlocks() / 1024L;
            } else {
                return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / 1024L;
            }
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * After this the CompositeDisposable stays disposed, so observers added by later calls are
     * disposed at once and their results never reach the view.
     */
    @Override
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onItemClicked(int position, PhotoItemView itemView) {
        // Outside selection mode a tap opens the preview. Once any item has been toggled, taps
        // toggle items instead until clearSelection runs.
        if (isSelecting()) {
            toggleSelection(position, itemView);
        } else {
            itemView.openPreview();
        }
    }

    /**
     * On success the list is reloaded before refreshGrid so the grid sees the new list, and then
     * the selection is cleared; the Boolean from the delete is not checked. On error only the
     * selection and progress are reset, and the exception is recorded with Crashlytics.
     */
    private DisposableSingleObserver<Boolean> createDeleteObserver() {
        return new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                loadPhotos();
                if (view != null)
                    view.refreshGrid();
                clearSelection();
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                clearSelection();
                if (view != null) {
                    view.hideProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    private Single<Boolean> createDeleteTask() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return deleteSelectedFiles();
            }
        });
    }


    /**
     * Clears the intruder photos first, then copies the private Photos folder back. An exception
     * in either step ends in the restore observer's onError.
     */
    private Single<Boolean> createRestoreTask() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                deleteIntruderPhotos();
                return restoreFromPrivateFolder();

            }
        });
    }

    private boolean isSelected(int position) {
        return selectedIndices.contains(position);
    }

    /**
     * A false result shows the move-failed message without reloading the list. When no view is
     * attached, the result is not acted on at all, including hiding the progress.
     */
    private DisposableSingleObserver<Boolean> createMoveObserver() {
        return new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean moved) {
                if (view != null) {
                    if (moved) {
                        loadPhotos();
                        view.refreshGrid();
                        view.refreshAfterMove();
                    } else {
                        view.showMoveFailed();
                    }

                    view.hideProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (view != null) {
                    view.hideProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    @Override
    public void attachView(PhotoGridView view) {
        this.view = view;
    }


    /**
     * Both paths reload and refresh, since some files may have been copied before an error; an
     * error also shows a restore message. The selection is left unchanged.
     */
    private DisposableSingleObserver<Boolean> createRestoreObserver() {
        return new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                loadPhotos();
                if (view != null)
                    view.refreshGrid();
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                loadPhotos();
                if (view != null)
                    view.refreshGrid();
                if (view != null) {
                    view.hideProgress();
                    view.showRestoreError();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    @Override
    public void openPhoto(String item) {
        navigator.showPhoto(item);
    }

    /**
     * Floors each file's size to whole KB separately, so a 1500-byte file and a 500-byte file
     * count as 1 KB together. A missing path counts as 0.
     */
    private long totalSizeKb(List<String> files) {
        long totalKb = 0L;
        for (String filePath : files) {
            totalKb += new File(filePath).length() / 1024L;
        }
        return totalKb;
    }

    /**
     * Makes sure the vault folder exists with its .nomedia file, then starts the move only if free
     * space in KB strictly exceeds the summed size. Equal sizes, or a failed StatFs reading of 0,
     * show not-enough-space instead.
     */
    @Override
    public void hidePhotos(List<String> imageList) {
        Storage helper = new Storage(context);
        String photosDirectory = mediaStoreHelper.getPhotosPath();
        if (!helper.isDirectoryExists(photosDirectory)) {
            createNoMediaFolder(helper, photosDirectory);
        }
        if (getAvailableSpaceKb() > totalSizeKb(imageList)) {

            if (view != null) {
                view.showProgress();
            }
            Single<Boolean> task = createHideTask(helper, photosDirectory, imageList);
            DisposableSingleObserver<Boolean> observer = createMoveObserver();
            task.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
            disposables.add(observer);
        } else {
            if (view != null) {
                view.showNotEnoughSpace();
            }
        }
    }

    @Override
    public void toggleSelection(int position, PhotoItemView itemView) {
        // Always enters selection mode first. A position already in the set is removed, otherwise
        // it is added, and the cell's look follows the change.
        enableSelection();

        if (isSelected(position)) {
            selectedIndices.remove(position);
            itemView.showUnselected();
        } else {
            selectedIndices.add(position);
            itemView.showSelected();
        }
    }

    @Override
    public boolean isSelecting() {
        return this.selecting;
    }

    @Override
    public void clearSelection() {
        // Asks the view to remove each selected position before the set is emptied; the order
        // follows the HashSet, not the grid.
        if (view != null) {
            for (int index : selectedIndices) {
                view.removeItem(index);
            }
        }
        selectedIndices.clear();
        disableSelection();
    }

    @Override
    public void loadPhotos() {
        // Replaces the list outright; selectedIndices are not adjusted to the new list.
        photoFiles = listHiddenFiles();
    }

    @Override
    public void bindPhotoItem(PhotoItemView itemView, int index) {
        // The index must lie within photoFiles. The selected look is recomputed from
        // selectedIndices on each bind.
        if (photoFiles != null) {
            itemView.loadThumbnail(context);
            File photoFile = this.photoFiles.get(index);
            String photoFilePath = photoFile.getAbsolutePath();
            itemView.setImagePath(photoFilePath);

            if (isSelected(index)) {
                itemView.showSelected();
            } else {
                itemView.showUnselected();
            }
        }
    }

    @Override
    public void deleteSelectedPhotos() {
        if (view != null) {
            view.showProgress();
        }
        Single<Boolean> task = createDeleteTask();
        DisposableSingleObserver<Boolean> observer = createDeleteObserver();
        task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void restoreAllPhotos() {
        if (view != null) {
            view.showProgress();
        }
        Single<Boolean> task = createRestoreTask();
        DisposableSingleObserver<Boolean> observer = createRestoreObserver();
        task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public boolean canRestorePhotos() {
        // Creates the default photos folder if it is missing. It then compares the free KB at that
        // folder's parent with the size in KB of .Don't_Remove/Photos; equal values return false.
        Storage helper = new Storage(context);
        String hiddenFolderPath = helper.getExternalStorageDirectory() + File.separator + ".Don't_Remove";
        String privatePhotosPath = hiddenFolderPath + File.separator + "Photos";
        File defaultPhotosFolder = new File(mediaStoreHelper.getDefaultPhotosPath());
        if (!defaultPhotosFolder.exists()) {
            defaultPhotosFolder.mkdirs();
        }
        String restorePath = new File(mediaStoreHelper.getDefaultPhotosPath()).getParent();
        File hiddenPhotosDir = new File(privatePhotosPath);

        long restoreTargetFree = helper.getFreeSpace(restorePath, SizeUnit.KB);
        double sizeRequired = helper.getSize(hiddenPhotosDir, SizeUnit.KB);

        return restoreTargetFree > sizeRequired;
    }

    @Override
    public boolean isStorageAvailable() {
        return mediaStoreHelper.isPhotosInScopedStorage();
    }

    @Override
    public void restoreSelectedPhotos() {
        // Follows the same io-then-main-thread pattern as the other actions; the selection is
        // cleared on both success and error.
        if (view != null) {
            view.showProgress();
        }
        Single<Boolean> task = createRestoreSelectedTask();
        DisposableSingleObserver<Boolean> observer = createRestoreSelectedObserver();
        task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public int getSelectedCount() {
        return selectedIndices.size();
    }

    @Override
    public int getPhotoCount() {
        return photoFiles.size();
    }

    private DisposableSingleObserver<Boolean> createRestoreSelectedObserver() {
        return new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                loadPhotos();
                if (view != null)
                    view.refreshGrid();
                clearSelection();
                if (view != null)
                    view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                loadPhotos();
                if (view != null)
                    view.refreshGrid();
                clearSelection();
                if (view != null)
                    view.hideProgress();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Lists the vault folder, drops every file named .nomedia and sorts by last-modified time,
     * newest first. If sorting throws, the list is returned in the order it was listed.
     */
    private List<File> listHiddenFiles() {
        Storage helper = new Storage(context);
        List<File> files = helper.getFiles(mediaStoreHelper.getPhotosPath());
        List<File> nomediaFiles = new ArrayList<>();
        for (File imageFile : files) {
            if (imageFile.getName().equals(".nomedia")) {
                nomediaFiles.add(imageFile);
            }
        }
        files.removeAll(nomediaFiles);

        try {
            // newest first
            Collections.sort(files, (first, second) -> Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    private Single<Boolean> createRestoreSelectedTask() {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return restoreSelectedFiles();
            }
        });
    }

    /**
     * For each selected file, the original path is rebuilt by cutting off the vault prefix and
     * adding .jpg; vault file V/storage/DCIM/a gives /storage/DCIM/a.jpg. Files in a cache folder,
     * and removable ones when the view reports permission, are copied to Pictures. Other files are
     * copied back to their original path, falling back to Pictures if that throws.
     */
    private boolean restoreSelectedFiles() {
        Storage helper = new Storage(context);
        List<File> selectedFiles = new ArrayList<>();
        for (int index : selectedIndices) {
            selectedFiles.add(this.photoFiles.get(index));
        }
        String photosDirectory = mediaStoreHelper.getPhotosPath();
        for (File imagefile : selectedFiles) {
            String relativePath = imagefile.getAbsolutePath().substring(photosDirectory.length(), imagefile.getAbsolutePath().length()) + ".jpg";

            // A file larger than the free space stops the batch with false when a view is
            // attached. With no view attached, the file is skipped and the loop goes on.
            if (getAvailableSpaceKb() > helper.getSize(imagefile, SizeUnit.KB)) {
                // && binds tighter than ||, so a file in a cache folder goes to Pictures whatever
                // the view or permission state.
                if (isInCacheFolder(imagefile) || view != null && view.isPermissionGranted() && preferenceStore.isRemovable(relativePath)) {
                    moveFileToPictures(helper, imagefile);
                } else {
                    try {
                        helper.createDirectory(new File(relativePath).getParent(), false);

                        // The copy needs free space at the target folder strictly above the file
                        // size in MB; otherwise only a message is shown and the file stays in the
                        // vault.
                        if (helper.getFreeSpace(new File(relativePath).getParent(), SizeUnit.MB) > helper.getSize(imagefile, SizeUnit.MB)) {
                            helper.copy(imagefile.getAbsolutePath(), relativePath);
                            preferenceStore.addToMediaStore(relativePath, true);
                        } else {
                            view.showInsufficientSpace(relativePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        moveFileToPictures(helper, imagefile);
                    }
                }
            } else {
                if (view != null) {
                    view.showInsufficientSpace(imagefile.getAbsolutePath());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies every file of .Don't_Remove/Photos into the default photos folder under its own name,
     * and this method deletes no source file. It returns true unless an exception escapes.
     */
    private boolean restoreFromPrivateFolder() {
        Storage helper = new Storage(context);
        String storageDir = helper.getExternalStorageDirectory();
        String privatePhotosPath = storageDir + File.separator + ".Don't_Remove" + File.separator + "Photos";
        if (!new File(mediaStoreHelper.getDefaultPhotosPath()).exists()) {
            new File(mediaStoreHelper.getDefaultPhotosPath()).mkdirs();
        }
        List<File> privatePhotos = helper.getFiles(privatePhotosPath);
        for (File filePath : privatePhotos) {
            File destination = new File(mediaStoreHelper.getDefaultPhotosPath() + File.separator + filePath.getName());
            helper.copy(filePath.getPath(), destination.getPath());
        }
        return true;
    }
}
