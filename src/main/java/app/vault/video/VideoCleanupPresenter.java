/*
 * Keeps a newest-first list of video files found below the folder that DeviceInfo reports, plus a
 * set of selected list positions, and runs all file work on the io scheduler with results handled
 * on the main thread. Importing copies content URIs into that folder, deleting removes the
 * selected files, unlocking moves them back out to shared storage, and pauseLoading moves
 * everything from a hidden folder into it. Every background task goes into one CompositeDisposable
 * that release clears. Selected positions index the current list, so any reload must either clear
 * them or re-map them by file.
 */
package app.vault.video;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import com.google.common.io.ByteStreams;
import com.snatik.storage.Storage;
import com.snatik.storage.helpers.SizeUnit;
import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

class VideoCleanupPresenter implements VaultVideoPresenter {

    /**
     * Raw set of Integer positions into videos; it stays meaningful only until videos is rebuilt.
     */
    private HashSet selected = new HashSet();
    private EventLogger deleter;
    private MediaSaver scanner;
    private VaultVideoView listener;
    /**
     * Raw list of File; null until loadVideos runs, and bindItem and getVideoCount guard against
     * that.
     */
    private List videos;
    private boolean selecting = false;
    private Context context;
    private DeviceInfo storage;
    private CompositeDisposable disposables = new CompositeDisposable();
    

    VideoCleanupPresenter(EventLogger deleter, MediaSaver scanner, DeviceInfo storage, Context context) {
        this.context = context;
        this.scanner = scanner;
        this.deleter = deleter;
        this.storage = storage;
    }

    /**
     * Makes the directory and an empty .nomedia file in it, the Android marker that keeps the
     * media scanner out of that folder.
     */
    private void createNoMediaFolder(Storage fm, String path) {
        String nomediaFilePath = path + File.separator + ".nomedia";
        fm.createDirectory(path);
        fm.createFile(nomediaFilePath, "");
    }

    /**
     * Resolves every position before deleting anything, then stops at the first exception and
     * returns false; files deleted before that stay deleted.
     */
    private boolean deleteSelectedFiles() {
        Storage fm = new Storage(this.context);
        List<File> files = new ArrayList<>();
        // Needs videos loaded and every position in range; otherwise the exception leaves the
        // callable and reaches the observer's onError.
        for (int pos : (HashSet<Integer>) selected) {
            files.add((File) videos.get(pos));
        }
        for (File file : files) {
            try {
                fm.deleteFile(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
    private void stopSelecting() {
        selecting = false;
    }
    private void startSelecting() {
        selecting = true;
    }
    /**
     * Free space is available blocks times block size divided by 1024, e.g. 262144 blocks of 4096
     * bytes give 1048576 KB. Any failure returns 0, which makes the space check in
     * moveFilesToStorage fail for every file.
     */
    private long getAvailableSpaceKb() {
        String path = Environment.getExternalStorageDirectory().getPath();
        long blockSize, availableBlocks, availableKB;
        try {
            StatFs fileStats = new StatFs(path);
            fileStats.restat(path);
            availableBlocks = fileStats.getAvailableBlocksLong();
            blockSize = fileStats.getBlockSizeLong();
            availableKB = (blockSize * availableBlocks) / 1024;
            return availableKB;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Deferred so that deleteSelectedFiles runs on the subscribeOn scheduler and not on the
     * caller's thread.
     */
    private Single createDeleteTask() {
        return Single.fromCallable(()-> {
            return deleteSelectedFiles();
        });
    }

    /**
     * handleResult never reads the Boolean, so a partial delete still reloads and ends selection.
     * On error only the progress is dismissed, and the selection is left as it was.
     */
    private DisposableSingleObserver createDeleteObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object t) {
                handleResult((Boolean) t);
            }

            private void handleResult(Boolean result) {
                // The list is rebuilt before refreshAdapter so the adapter binds the new files,
                // and the selection is cleared after it because its positions point into the old
                // list.
                loadVideos();
                if(listener!=null) {
                    listener.refreshAdapter();
                    listener.dismissProgress();
                }
                selected.clear();
                stopSelecting();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(listener!=null) {
                    listener.dismissProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Falls back to "file_" plus the current time in milliseconds when the cursor is null, empty
     * or has no display name column; the cursor is closed on every path.
     */
    private String queryDisplayName(Uri uri) {
        String fileName = "file_" + System.currentTimeMillis();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex != -1) {
                fileName = cursor.getString(nameIndex);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return fileName;
    }

    /**
     * Returns "Gallery" unless the provider supplies a bucket column on the first row, in which
     * case that value is returned as is.
     */
    private String queryBucketName(Uri uri) {
        String[] projection = { MediaStore.Video.Media.BUCKET_DISPLAY_NAME };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String bucketName = "Gallery";
        if (cursor != null && cursor.moveToFirst()) {
            int colIndex = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            if (colIndex != -1) {
                bucketName = cursor.getString(colIndex);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return bucketName;
    }

    /**
     * Used by pauseLoading; it leaves the selection untouched, and on error it still reloads and
     * refreshes before showing the error dialog.
     */
    private DisposableSingleObserver createMoveObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object t) {
                handleResult((Boolean) t);
            }

            private void handleResult(Boolean result) {
                loadVideos();
                if (listener != null) {
                    listener.refreshAdapter();
                    listener.dismissProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadVideos();
                if (listener != null) {
                    listener.refreshAdapter();
                    listener.dismissProgress();
                    listener.showErrorDialog();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Wraps moveFilesToStorage; unlockSelected pairs it with the restore observer.
     */
    private Single createMoveTask() {
        return Single.fromCallable(()-> {
            return moveFilesToStorage();
        });
    }

    /**
     * Success reloads and clears the selection; failure only dismisses progress, so the user can
     * retry with the same selection.
     */
    private DisposableSingleObserver createRestoreObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object t) {
                handleResult((Boolean) t);
            }

            private void handleResult(Boolean result) {
                loadVideos();
                if(listener!=null) {
                    listener.refreshAdapter();
                    listener.dismissProgress();
                }
                selected.clear();
                stopSelecting();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(listener!=null) {
                    listener.dismissProgress();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        };
    }

    /**
     * Returns an empty list when the folder is missing, otherwise every nested file whose name
     * does not start with a dot, which drops the .nomedia markers.
     */
    private List loadVideoFiles() {
        Storage fm = new Storage(context);
        String videosPath = storage.getVideosPath();
        List<File> mediaFiles;
        if (fm.isDirectoryExists(videosPath)) {
            mediaFiles = fm.getNestedFiles(videosPath);
            // removeIf needs API 24; the fallback walks backwards so removing an item never shifts
            // an index not yet checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaFiles.removeIf(f -> f.getName().startsWith("."));
            } else {
                for (int i = mediaFiles.size() - 1; i >= 0; i--) {
                    if (mediaFiles.get(i).getName().startsWith(".")) {
                        mediaFiles.remove(i);
                    }
                }
            }
            // Sorts newest first: with f1 at 100 and f2 at 200, Long.compare(200, 100) is
            // positive, so f2 comes first.
            Collections.sort(mediaFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        } else {
            mediaFiles = new ArrayList<>();
        }
        return mediaFiles;
    }

    /**
     * Compares only the parent folder's own name, ignoring case: for /x/Cache/a the parent
     * /x/Cache yields "Cache", which matches.
     */
    private boolean isInCacheFolder(File src) {
        String path = src.getParent().substring(src.getParent().lastIndexOf(File.separator) + 1);

        return path.equalsIgnoreCase("cache");
    }

    private boolean isSelectedIndex(int position) {
        return selected.contains(position);
    }

    /**
     * Moves each file from the hidden Videos folder into the videos folder and keeps its relative
     * subpath. It returns true once the loop ends; an exception from Storage fails the Single.
     */
    private Boolean restoreVideosTask() {
        Storage fm = new Storage(context);
        String lockedFolderPath = fm.getExternalStorageDirectory()+File.separator+".Don't_Remove"+File.separator+"Videos";
        String targetFolder = storage.getVideosPath();
        if (!fm.isDirectoryExists(targetFolder)) {
            fm.createDirectory(targetFolder);  // Just create the folder
            String nomediaFilePath = targetFolder + File.separator + ".nomedia";
            fm.createFile(nomediaFilePath, "");
        }
        List<File> files = fm.getNestedFiles(lockedFolderPath);
        for (File file : files) {
            // .nomedia files are skipped so the hidden folder's marker is not carried over.
            if(file.getName().equalsIgnoreCase(".nomedia")){
                continue;
            }
            // Removing the locked-folder prefix keeps the leading separator, e.g.
            // /sd/.Don't_Remove/Videos/Cam/a becomes the target folder plus /Cam/a.
            String originalPath =targetFolder+file.getAbsolutePath().substring(lockedFolderPath.length());
            fm.createDirectory(new File(originalPath).getParent(),false);
            fm.move(file.getAbsolutePath(), originalPath);
        }
        return true;
    }

    /**
     * Emits a running count, 1 to n, after each successful copy, so the view can show i of
     * uris.size(). The first failure ends the stream with onError and leaves earlier copies in
     * place; an empty list completes at once.
     */
    private void copyUrisTo(List uris,Storage fm, String path, ObservableEmitter e) {
        int i = 0;
        for (Uri uri : (List<Uri>) uris) {
            boolean ok = copyUri(fm, path, uri);
            if (!ok) {
                e.onError(new Exception("Failed to move file"));
                return;
            }
            i++;
            e.onNext(i);
        }
        e.onComplete();
    }

    /**
     * Moves the file into a hidden folder under Pictures with ".mp4" appended, since copyUri
     * stores files without an extension.
     */
    private void moveFileToNoRemoveFolder(Storage fm, File file) {
        String picPath = fm.getExternalStorageDirectory(Environment.DIRECTORY_PICTURES)+File.separator+".Don't_Remove";
        if(!fm.isDirectoryExists(picPath)){
            fm.createDirectory(picPath);
        }
        String galleryFilePath = picPath + File.separator + file.getName() + ".mp4";
        // Sizes are compared in MB with a strict greater-than, so equal sizes take the low-storage
        // branch and the file is not moved.
        if(fm.getFreeSpace(picPath,SizeUnit.MB)> fm.getSize(file,SizeUnit.MB)){
            // salin video dari private ke galeri
            fm.move(file.getAbsolutePath(), galleryFilePath);
            // Update MediaStore
            scanner.saveMedia(galleryFilePath,false);
        }else{
            if (listener != null) {
                listener.showStorageLowUnlockMessage(galleryFilePath);
            }
        }
    }
    /**
     * The target folder is basePath followed by the DCIM path that Storage returns, then the
     * bucket. Nesting the full DCIM path under basePath is what lets moveFilesToStorage later
     * rebuild the shared path by removing the basePath prefix.
     */
    private boolean copyUri(Storage fm, String basePath, Uri uri) {
        // keep only the last path segment so a provider-supplied name cannot leave the target folder
        String originalFileName = new File(queryDisplayName(uri)).getName();
        String bucketName = queryBucketName(uri);
        if (bucketName != null) {
            // the bucket name becomes a single folder below the target folder
            bucketName = new File(bucketName).getName();
            if (bucketName.equals(".") || bucketName.equals("..")) {
                bucketName = "Gallery";
            }
        }
        String targetDirPath = basePath + fm.getExternalStorageDirectory(Environment.DIRECTORY_DCIM) + File.separator + bucketName;

        // A folder made here also gets a .nomedia marker so its copies stay out of the gallery.
        if(!fm.isDirectoryExists(targetDirPath)) {
            createNoMediaFolder(fm, targetDirPath);
        }

        // Cuts at the last dot only, e.g. "clip.v2.mp4" is stored as "clip.v2", and a name with no
        // dot is kept whole.
        String fileNameWithoutExt = originalFileName.contains(".") ? originalFileName.substring(0, originalFileName.lastIndexOf(".")) : originalFileName;
        String targetFilePath = targetDirPath + File.separator + fileNameWithoutExt;

        // Try-with-resources closes both streams, and FileOutputStream truncates any file already
        // at that path, so a second copy with the same name replaces the first.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(targetFilePath)) {
            ByteStreams.copy(inputStream, outputStream);
            return true;
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Failed to copy file from URI", e);
            return false;
        }
    }

    /**
     * Moves each selected file back to shared storage. Removing the videos folder prefix and
     * adding ".mp4" rebuilds the shared path, e.g. videosPath /v and file /v/storage/DCIM/Cam/clip
     * give /storage/DCIM/Cam/clip.mp4.
     */
    private boolean moveFilesToStorage(){
        Storage fm = new Storage(context);
        List<File> files = new ArrayList<>();
        for(int i : (HashSet<Integer>)selected){
            files.add((File)videos.get(i));
        }
        String videosPath = storage.getVideosPath();
        for (File file : files) {
            File fileFromFile = file;
            String internalFilePath = fileFromFile.getAbsolutePath().substring(videosPath.length()) + ".mp4";
            // free space is measured in KB, the file size in MB
            if(getAvailableSpaceKb() / 1024.0 > fm.getSize(file,SizeUnit.MB)){
                // salin video dari private ke galeri
                boolean isCacheFolder = isInCacheFolder(fileFromFile);
                // Files whose parent folder is named cache go to the hidden folder, and so do
                // files whose path the scanner reports as removable storage when a view is
                // attached and enabled. With no view attached, the normal move is tried.
                if(isCacheFolder || (listener!=null && listener.isEnabled() && scanner.isRemovableStorage(internalFilePath))){
                    moveFileToNoRemoveFolder(fm,fileFromFile);
                }else {
                    try {
                        // Creates the target's parent folder first so the free-space check below
                        // can measure it.
                        fm.createDirectory(new File(internalFilePath).getParent(),false);
                        if(fm.getFreeSpace(new File(internalFilePath).getParent(),SizeUnit.MB)> fm.getSize(fileFromFile,SizeUnit.MB)){
                            fm.move(fileFromFile.getAbsolutePath(), internalFilePath);
                            // Update MediaStore
                            scanner.saveMedia(internalFilePath,false);
                        }else{
                            // Any exception in this block, including one from this view call,
                            // sends the file to the hidden Pictures folder instead.
                            listener.showStorageLowUnlockMessage(internalFilePath);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        moveFileToNoRemoveFolder(fm,fileFromFile);
                    }
                }
            }else{
                // With a view attached, low space stops the loop and returns false after earlier
                // files have already moved; without a view the file is skipped and the loop goes
                // on.
                if (listener != null) {
                    listener.showStorageLowUnlockMessage(fileFromFile.getAbsolutePath());
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public boolean hasVideos() {
        return selecting;
    }

    @Override
    public void release() {
        // clear disposes running tasks but keeps the container usable, so later tasks can still be
        // added to it.
        if(disposables!=null && !disposables.isDisposed()){
            disposables.clear();
        }
    }

    @Override
    public void pauseLoading() {
        if (listener != null) {
            listener.showProgress();
        }
        Disposable task = (Disposable) Single.fromCallable(()-> restoreVideosTask())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createMoveObserver());
        disposables.add(task);
    }

    @Override
    public void addVideoPath(String path) {
        deleter.logEvent(path);
    }

    @Override
    public void clearSelection() {
        if (listener != null) {
            for (int pos : (HashSet<Integer>) selected) {
                listener.refreshVideoItem(pos);
            }
        }
        selected.clear();
        stopSelecting();
    }

    @Override
    public boolean shouldShowWarning() {
        return storage.hasVideosScoped();
    }

    @Override
    public void deleteSelected() {
        if (listener != null) {
            listener.showProgress();
        }
        Disposable task = (Disposable) createDeleteTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createDeleteObserver());
        disposables.add(task);
    }

    @Override
    public void attachView(VaultVideoView view) {
        listener= view;
    }

    @Override
    public boolean canDelete() {
        Storage fm = new Storage(context);
        double locketVideoSize = 0.0;
        String lockedFolderPath = fm.getExternalStorageDirectory()+File.separator+".Don't_Remove"+File.separator+"Videos";
        if(new File(lockedFolderPath).exists()) {
            List<File> files = fm.getNestedFiles(lockedFolderPath);
            for (File file : files) {
                locketVideoSize+=fm.getSize(file,SizeUnit.MB);
            }
        }
        double free = fm.getFreeSpace(context.getFilesDir().getAbsolutePath(),SizeUnit.MB);
        if(free<= locketVideoSize){
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void bindItem(VideoItemView view, int i) {
        if(videos!=null) {
            view.attachContext(context);
            view.showThumbnail(((File) videos.get(i)).getAbsolutePath());
            if (isSelectedIndex(i)) {
                view.showLock();
            } else {
                view.hideLock();
            }
        }
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public void selectItem(int i, VideoItemView view) {
        if (selecting) {
            toggleItem(i,view);
        } else {
            view.openFullScreen();
        }
    }

    @Override
    public void loadVideos() {
        videos = loadVideoFiles();
    }

    /**
     * Positions move after a reload because the list is sorted newest first, so the selection is
     * carried over by file path. For example, file a at 0 becomes 1 when one newer import appears,
     * and files that are gone are dropped.
     */
    private void reloadKeepingSelection() {
        List<File> kept = new ArrayList<>();
        for (int pos : (HashSet<Integer>) selected) {
            kept.add((File) videos.get(pos));
        }
        loadVideos();
        selected.clear();
        for (File file : kept) {
            int pos = videos.indexOf(file);
            if (pos != -1) {
                selected.add(pos);
            }
        }
    }

    @Override
    public int getVideoCount() {
        return (videos!=null?videos.size():0);
    }

    @Override
    public void toggleItem(int i,VideoItemView view) {
        startSelecting();
        if (selected.contains(i)) {
            // HashSet has no remove by index, so i is boxed and removed as a value.
            selected.remove(i);
            view.hideLock();
        } else {
            selected.add(i);
            view.showLock();
        }
    }

    @Override
    public void unlockSelected() {
        if (listener != null) {
            listener.showProgress();
        }
        Disposable task = (Disposable) createMoveTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createRestoreObserver());
        disposables.add(task);
    }

    @Override
    public void addVideos(List uris) {
        Storage fm = new Storage(context);
        String videosPath = storage.getVideosPath();
        if(!fm.isDirectoryExists(videosPath)) {
            createNoMediaFolder(fm, videosPath);
        }
        if(listener!=null){
            listener.showProgress();
        }

        Disposable task = (Disposable) Observable.create((e)->{
                    copyUrisTo(uris, fm, videosPath, e);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onComplete() {
                        if(listener!=null) {
                            listener.dismissProgress();
                            // The list is reloaded with its selection re-mapped before
                            // refreshAdapter runs; this step is skipped when no view is attached.
                            reloadKeepingSelection();
                            listener.refreshAdapter();
                            listener.showStorageLowMessage();
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        reportProgress((Integer) t);
                    }

                    private void reportProgress(Integer i) {
                        if(listener!=null) {
                            listener.updateProgress(i,uris.size());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(listener!=null) {
                            listener.dismissProgress();
                            // A copy failure dismisses the progress and shows the SAF dialog;
                            // files copied before it remain in the folder.
                            listener.showSafDialog();
                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
        disposables.add(task);
    }
}
