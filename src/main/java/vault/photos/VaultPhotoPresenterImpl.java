/*
 * Keeps a list of the vault's photo files, newest first, and binds them by index to item views.
 * Exporting moves a photo out of the vault on the io scheduler and reports back on the main thread
 * through the optional listener, while deleting runs on the caller's thread. After a successful
 * move or a delete the list is reloaded and the listener told to refresh. loadPhotos must run
 * before counting or binding, and dispose() cancels pending exports together.
 */
package vault.photos;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.snatik.storage.Storage;
import com.snatik.storage.helpers.SizeUnit;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

class VaultPhotoPresenterImpl implements VaultPhotoPresenter {

    private Context context;
    private MediaSaver scanner;
    private DeviceInfo pathProvider;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until loadPhotos runs; each reload replaces it rather than editing it, and the
     * positions passed to the other methods index into it.
     */
    private List photos;
    private VaultPhotoListener listener;

    VaultPhotoPresenterImpl(Context context, MediaSaver scanner, DeviceInfo pathProvider) {
        this.context = context;
        this.scanner = scanner;
        this.pathProvider = pathProvider;
    }

    @Override
    public void dispose() {
        if(disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void loadPhotos() {
        photos = listPhotos();
    }

    private List listPhotos() {
        Storage manager = new Storage(context);
        final List<File> files = manager.getNestedFiles(pathProvider.getPhotosPath());
        // Matches are gathered first and removed afterwards, because removing from the list inside
        // the for-each loop could throw ConcurrentModificationException.
        List noMediaFiles = new ArrayList();
        for(Object obj: files) {
            File file = (File) obj;
            if(file.getName().equals(".nomedia")) {
                noMediaFiles.add(file);
            }
        }
        files.removeAll(noMediaFiles);
        // Compares rhs to lhs, so the order is descending by modification time: files modified at
        // 100 and 200 end up as 200, then 100.
        Collections.sort(files, (lhs, rhs) -> Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified()));
        return files;
    }

    @Override
    public void bindItem(int i, PhotoItemView photoVH) {
        // Before loadPhotos the item is left empty; the context goes in first because the view
        // loads an image only once it has one.
        if(photos != null) {
            photoVH.attachContext(context);
            photoVH.loadImage(((File) photos.get(i)).getAbsolutePath());
        }
    }

    @Override
    public void exportPhoto(int position) {
        if(listener != null) {
            listener.showProgress();
        }
        // The move runs on the io scheduler and its result arrives on the main thread;
        // subscribeWith returns the observer itself, which is the Disposable kept here.
        Disposable disposable = (Disposable) createMoveTask(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(position));
        disposables.add(disposable);
    }

    private Single createMoveTask(int position) {
        return Single.fromCallable(() -> moveFileAt(position));
    }

    private DisposableSingleObserver createObserver(int position) {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object value) {
                handleResult((Boolean) value);
            }

            public void handleResult(Boolean moved) {
                // After a move the list is reloaded and, for positions above 1, the listener is
                // pointed one item back: exporting position 5 reports 4, while positions 0 and 1
                // report nothing.
                if(moved) {
                    loadPhotos();
                    if(listener != null) {
                        listener.onRefresh();
                    }
                    if(listener != null && position > 1) {
                        listener.onPositionMoved(position - 1);
                    }
                }
                if(listener != null) {
                    listener.onDone();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Exceptions not caught inside moveFileAt, such as an out-of-range position, land
                // here; onDone is still sent so the progress state can end.
                e.printStackTrace();
                if(listener != null) {
                    listener.onDone();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    private boolean moveFileAt(int position) {
        if(position >= 0) {
            Storage manager = new Storage(context);
            final String photoPath = pathProvider.getPhotosPath();
            boolean moved = false;
            File photo = (File) photos.get(position);
            // Strips the photos path prefix, so the photo's path must start with it: a photo at
            // /v/p/DCIM/a under photos path /v/p yields /DCIM/a, then the target /DCIM/a.jpg.
            String path = photo.getAbsolutePath().substring(photoPath.length(), photo.getAbsolutePath().length());
            path = path + ".jpg";
            // Cached photos and exports to removable storage go to the public Pictures folder
            if(isInCacheFolder(photo) || (listener != null && listener.isExportEnabled() && scanner.isRemovableStorage(path))) {
                return moveToPictures(manager, photo);
            }
            try {
                manager.createDirectory(new File(path).getParent(), false);
                // The move needs free space strictly greater than the photo's size, both measured
                // in MB; otherwise moved stays false and the target path is reported.
                if(manager.getFreeSpace(new File(path).getParent(), SizeUnit.MB) > manager.getSize(photo, SizeUnit.MB)) {
                    manager.move(photo.getAbsolutePath(), path);
                    moved = true;
                    scanner.saveMedia(path, true);
                } else if(listener != null) {
                    reportMoveFailed(path);
                }
            } catch(Exception e) {
                e.printStackTrace();
                return moveToPictures(manager, photo);
            }
            return moved;
        }
        return false;
    }

    private boolean isInCacheFolder(File photo) {
        Log.d(getClass().getSimpleName(), "Parent Folder Name : " + photo.getParentFile().getName());
        return photo.getParentFile().getName().equals("cache");
    }

    private boolean moveToPictures(Storage manager, File photo) {
        String path;
        boolean moved = false;
        // The target is the public Pictures folder plus the file name and .jpg, so a photo named
        // abc becomes Pictures/abc.jpg, flattened out of any subfolder.
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photo.getName() + ".jpg";
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        manager.createDirectory(dirPath, false);
        if(manager.getFreeSpace(dirPath, SizeUnit.MB) > manager.getSize(photo, SizeUnit.MB)) {
            manager.move(photo.getAbsolutePath(), path);
            moved = true;
            scanner.saveMedia(path, true);
        } else if(listener != null) {
            // Unlike moveFileAt, this reports the photo's current path rather than the target
            // path.
            reportMoveFailed(photo.getAbsolutePath());
        }
        return moved;
    }

    /**
     * The move runs on the io scheduler, so the listener is told on the main thread.
     */
    private void reportMoveFailed(String path) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // The listener is read again when the task runs, because it can be replaced or cleared
            // between scheduling and running.
            if(listener != null) {
                listener.onMoveFailed(path);
            }
        });
    }


    @Override
    public int getPhotoCount() {
        return photos.size();
    }

    @Override
    public void deletePhoto(int position) {
        // Deletes on the calling thread, unlike export, then reloads and sends the same refresh
        // and position callbacks as a successful export.
        if(position >= 0) {
            File photo = (File) photos.get(position);
            Storage manager = new Storage(context);
            manager.deleteFile(photo.getAbsolutePath());
            loadPhotos();
            if(listener != null) {
                listener.onRefresh();
            }
            if(listener != null && position > 1) {
                listener.onPositionMoved(position - 1);
            }
        }
    }

    @Override
    public void setListener(VaultPhotoListener listener) {
        this.listener = listener;
    }
}
