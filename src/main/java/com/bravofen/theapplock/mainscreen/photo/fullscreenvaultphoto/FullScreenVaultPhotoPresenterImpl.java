/*
 * Presenter that keeps a list of vault photo files, newest first, and maps screen positions to
 * those files. loadPhotos rebuilds the list from the photos path without .nomedia entries, and it
 * must run before getPhotoCount, deletePhoto or restorePhoto index into the list. Deleting hands
 * the file to storageHelper.c and then reloads. Restoring wraps tryRestorePhoto in a Callable, and
 * the success handler reloads the list and tells the view an item went away. A restore targets the
 * photo's former path or the public Pictures folder and records that destination in
 * preferenceStore.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class FullScreenVaultPhotoPresenterImpl implements FullScreenVaultPhotoPresenter {
    private g.b.j.a_2 disposables = new g.b.j.a_2();
    private FullScreenVaultPhotoView view;
    /**
     * Null until loadPhotos first runs; bindItemView checks for that, but getPhotoCount,
     * deletePhoto and tryRestorePhoto index this list directly.
     */
    private List<File> photoFiles;
    private Context context;
    private MediaStoreHelper preferenceStore;
    private DeviceInfoHelper fileStore;

    FullScreenVaultPhotoPresenterImpl(Context context, final MediaStoreHelper preferenceStore, DeviceInfoHelper fileStore) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.fileStore = fileStore;
    }

    @Override
    public void dispose() {
        if (disposables != null && !disposables.i()) {
            disposables.e();
        }
    }

    @Override
    public void restorePhoto(int position) {
        if (view != null) {
            view.showProgress();
        }
        final g.b.f_2<Boolean> singleObservable = createRestoreSingle(position);
        g.b.m.a_2<Boolean> observer = createRestoreObserver(position);
        singleObservable
                .b(g.b.o.a_2.b())
                .a(g.b.i.b.a_2.a())
                .c(observer);
        disposables.b((g.b.j.b_2) observer);
    }

    @Override
    public void bindItemView(int position, FullScreenVaultPhotoItemView itemView) {
        // Nothing is bound until a list is loaded; after that the item gets the absolute path of
        // the file at this position.
        if (photoFiles != null) {
            itemView.loadImage(context);
            itemView.setImagePath(photoFiles.get(position).getAbsolutePath());
        }
    }

    @Override
    public void attachView(FullScreenVaultPhotoView view) {
        this.view = view;
    }

    @Override
    public void deletePhoto(int position) {
        // Negative positions are ignored; the position must also be below getPhotoCount, since it
        // indexes the list.
        if (position >= 0) {
            final e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
            final String photoPath = photoFiles.get(position).getAbsolutePath();
            storageHelper.c(photoPath);
            // Reloading re-reads the folder so the list leaves out the removed file before the
            // view is told an item went away.
            loadPhotos();
            if (null != view) {
                view.onItemRemoved();
            }
            // The view steps back one page only for positions of 2 and up: deleting at 3 shows 2,
            // while deleting at 0 or 1 leaves paging to the view.
            if (null != view && position > 1) {
                view.showPhoto(position - 1);
            }
        }
    }

    @Override
    public void loadPhotos() {
        // Replaces the whole list, so any position held from before may now point at a different
        // file.
        photoFiles = listPhotoFiles();
    }

    @Override
    public int getPhotoCount() {
        return photoFiles.size();
    }

    private List<File> listPhotoFiles() {
        final e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
        List<File> files = storageHelper.e(fileStore.getPhotosPath());
        List<File> tobeRemoved = new ArrayList<>();
        for (File file : files) {
            // .nomedia entries are gathered during the loop and removed afterwards, because
            // removing them inside the for-each would throw ConcurrentModificationException.
            if (file.getName().equals(".nomedia")) {
                tobeRemoved.add(file);
            }
        }
        files.removeAll(tobeRemoved);
        // Newest first
        Collections.sort(files, (first, second) -> Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified())));
        return files;
    }

    private g.b.f_2<Boolean> createRestoreSingle(final int position) {
        // Wrapping tryRestorePhoto in a Callable keeps it from running here; it runs only when
        // g.b.f_2 invokes call.
        return g.b.f_2.a(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tryRestorePhoto(position);
            }
        });
    }

    private g.b.m.a_2<Boolean> createRestoreObserver(final int position) {
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean deleted) {
                if (deleted) {
                    loadPhotos();
                    if (null != view) {
                        view.onItemRemoved();
                    }
                    // Same paging rule as deletePhoto: from position 3 the view moves to 2, and at
                    // 0 or 1 it does not move.
                    if (null != view && position > 1) {
                        view.showPhoto(position - 1);
                    }
                }
                if (null != view) {
                    view.hideProgress();
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                if (null != view) {
                    view.hideProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    // Restores the photo into the public Pictures folder if it has enough free space.
    private boolean restoreToPictures(e.f.a.b_2 storageHelper, File photoFiles) {
        // The destination keeps the vault file's name and appends .jpg, so a vault file named abc
        // becomes Pictures/abc.jpg.
        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoFiles.getName() + ".jpg";
        String destinationFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        storageHelper.a(destinationFilePath, false);
        // Moves on only when the value storageHelper.a gives for the Pictures folder in MB is
        // strictly greater than the one it gives for the file; equal values skip.
        if (storageHelper.a(destinationFilePath, e.f.a.c.a_2.MB) > storageHelper.a(photoFiles, e.f.a.c.a_2.MB)) {
            storageHelper.c(photoFiles.getAbsolutePath(), destination);
            // The path is recorded with true; tryRestorePhoto later checks computed paths through
            // preferenceStore.a to choose this Pictures route.
            preferenceStore.a(destination, true);
            return true;
        }
        // This skip reports the vault path, while the skip in tryRestorePhoto reports the intended
        // destination.
        showSkippedOnMain(photoFiles.getAbsolutePath());
        return false;
    }

    private void showSkippedOnMain(final String path) {
        // Posting to the main Looper lets the view be called on the UI thread, whichever thread
        // the restore runs on.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (null != view) {
                view.showSkipped(path);
            }
        });
    }

    private boolean isInCacheFolder(File photoFile) {
        Log.d(FullScreenVaultPhotoPresenterImpl.class.getSimpleName(), "Parent Folder Name : " + photoFile.getParentFile().getName());
        // Only the name of the immediate parent folder is compared, so a file in any folder named
        // cache counts.
        return photoFile.getParentFile().getName().equals("cache");
    }

    private boolean tryRestorePhoto(int position) {
        if (position >= 0) {
            final e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
            final String internalStorage = fileStore.getPhotosPath();
            final File photoFile = photoFiles.get(position);
            final String oldPath = photoFile.getAbsolutePath();
            // Cuts the photos-path prefix and adds .jpg, so photos path /p and file
            // /p/sdcard/DCIM/x give /sdcard/DCIM/x.jpg.
            String destinationPath = oldPath.substring(internalStorage.length(), oldPath.length()) + ".jpg";
            // Cached files always go to Pictures; other files go there too when the view is active
            // and preferenceStore.a accepts the computed path.
            if (isInCacheFolder(photoFile)
                    || (view != null && view.isActive() && preferenceStore.a(destinationPath))) {
                return restoreToPictures(storageHelper, photoFile);
            } else {
                // Try the original location first, falling back to Pictures on failure
                try {
                    // Any exception thrown in this block sends the photo to the Pictures route
                    // instead of failing the restore.
                    String destinationFilePath = new File(destinationPath).getParent();
                    storageHelper.a(destinationFilePath, false);
                    if (storageHelper.a(destinationFilePath, e.f.a.c.a_2.MB) > storageHelper.a(photoFile, e.f.a.c.a_2.MB)) {
                        storageHelper.c(photoFile.getAbsolutePath(), destinationPath);
                        preferenceStore.a(destinationPath, true);
                        return true;
                    }
                    showSkippedOnMain(destinationPath);
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return restoreToPictures(storageHelper, photoFile);
                }
            }
        }
        // A negative position does nothing and returns false, so the observer only hides progress.
        return false;
    }
}
