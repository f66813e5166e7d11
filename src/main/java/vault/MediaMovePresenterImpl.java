/*
 * Moves the user's selected photos and videos into vault directories and reports progress and
 * outcome through a MoveCallback. Callers set the callback and the URI list first; that list then
 * feeds getItemCount, bindView (which shows per row whether the source file exists) and startMove.
 * startMove compares free external storage with the selection's total size, runs moveFiles on an
 * RxJava io thread, and delivers the final result on the main thread. Each URI is resolved to a
 * filesystem path from the provider's _data column, from a file URI, or by copying the content
 * into the external cache. The file then moves under a photos or videos root that mirrors its
 * original directory.
 */
package vault;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.lock.feature.DeviceInfo;
import com.bravofen.theapplock.addthroughshare.PathHandler;
import com.snatik.storage.Storage;
import com.snatik.storage.helpers.SizeUnit;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

class MediaMovePresenterImpl implements MediaMovePresenter {
    private MoveCallback callback;
    private Context context;
    private DeviceInfo deviceInfo;
    /**
     * Receives document URI strings through saveDocumentUri; nothing is read back from it here.
     */
    private PathHandler shareCallback;
    /**
     * Raw list of Uri elements, null until setSelectedUris is called; getItemCount, bindView and
     * startMove all read this same list.
     */
    private List selectedUris;
    /**
     * Holds the running move's subscription so that cancelMove can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // Creates the directory with a .nomedia marker so media scanners skip it
    private void createVaultDirectory(Storage fileManager, String directory) {
        String noMediaPath = directory + "/.nomedia";
        fileManager.createDirectory(directory);
        fileManager.createFile(noMediaPath, "");
        Log.d(getClass().getSimpleName(), "Photo Vault Directory Created");
    }

    @Override // vault.MediaMovePresenter
    public void bindView(ItemView itemView, int position) {
        List list = this.selectedUris;
        // An unset or empty list leaves the row untouched, so the method returns before position
        // is read.
        if (list == null || list.size() <= 0) {
            return;
        }
        itemView.setContext(this.context);
        itemView.loadThumbnail((Uri) this.selectedUris.get(position));
        if (this.context != null) {
            try {
                // Resolving the path can copy provider content into the cache, so binding a row
                // may do file I/O on the calling thread. A null path from resolveFilePath makes
                // new File throw NullPointerException, which is handled by the catch below.
                itemView.showSelectedState(new File(resolveFilePath((Uri) this.selectedUris.get(position), this.context.getContentResolver())).exists());
            } catch (IllegalStateException | NullPointerException e) {
                if (this.callback != null) {
                    this.callback.onMoveError();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override // vault.MediaMovePresenter
    public void cancelMove() {
        CompositeDisposable disposables = this.disposables;
        // An absent or already disposed container is left alone; otherwise disposing it detaches
        // the move observer, so no result reaches the callback afterwards.
        if (disposables == null || disposables.isDisposed()) {
            return;
        }
        this.disposables.dispose();
    }

    @Override // vault.MediaMovePresenter
    public void saveDocumentUri(String uri) {
        this.shareCallback.handlePath(uri);
    }

    @Override // vault.MediaMovePresenter
    public int getItemCount() {
        // Precondition: setSelectedUris must already have received a non-null list, or this throws
        // NullPointerException.
        return this.selectedUris.size();
    }

    @Override // vault.MediaMovePresenter
    public void setCallback(MoveCallback moveCallback) {
        this.callback = moveCallback;
    }

    @Override // vault.MediaMovePresenter
    public void setSelectedUris(List uris) {
        this.selectedUris = uris;
    }

    @Override // vault.MediaMovePresenter
    public void startMove() {
        Storage fileManager = new Storage(this.context);
        SizeUnit sizeUnit = SizeUnit.MB;
        Log.d(getClass().getSimpleName(), "Available Storage in Phone Memory : " + fileManager.getFreeSpace(Environment.getExternalStorageDirectory().getPath(), sizeUnit));
        Log.d(getClass().getSimpleName(), "Selected Photos Size : " + totalSizeMb(fileManager, this.selectedUris));
        // Free space must be strictly greater than the selection size, both measured in megabytes.
        // For example, 500 MB free against 500 MB selected fails and calls onNoStorage, while
        // 500.1 MB free passes. With no callback set, the method simply returns without moving
        // anything.
        if (!(fileManager.getFreeSpace(Environment.getExternalStorageDirectory().getPath(), sizeUnit) > totalSizeMb(fileManager, this.selectedUris))) {
            MoveCallback moveCallback = this.callback;
            if (moveCallback != null) {
                moveCallback.onNoStorage();
                return;
            }
            return;
        }
        // fromCallable defers the move until subscription. subscribeOn puts moveFiles on the io
        // scheduler, and observeOn brings only the final success or error back to the main thread.
        // Adding the subscription to disposables is what lets cancelMove stop it.
        this.disposables.add((Disposable) createMoveObservable(fileManager, this.selectedUris).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createMoveObserver()));
    }

    private File createTempFile(Uri uri) {
        String type = this.context.getContentResolver().getType(uri);
        Log.d(getClass().getSimpleName(), "Content Type of the Selected files : " + type);
        // The MIME type alone picks the cache extension: any type containing "image" gets .jpg,
        // and everything else, including a null type, gets .mp4. The file is named after the
        // current time in milliseconds.
        if (type != null && type.toLowerCase().contains("image")) {
            return new File(this.context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        }
        return new File(this.context.getExternalCacheDir(), System.currentTimeMillis() + ".mp4");
    }

    private File copyStreamToFile(InputStream inputStream, Uri uri) throws IOException {
        // A null stream yields a null file rather than an exception.
        if (inputStream == null) {
            return null;
        }
        // Copies in 8 KB chunks until read returns -1 at the end of the stream; the input stream
        // is not closed here, because copyUriToFile owns and closes it.
        byte[] buffer = new byte[8192];
        File file = createTempFile(uri);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
        return file;
    }

    private String stripExtension(File file) {
        // Uses the last dot, so "clip.tar.gz" becomes "clip.tar", and a name without a dot is
        // returned whole.
        int dot = file.getName().lastIndexOf(".");
        return dot < 0 ? file.getName() : file.getName().substring(0, dot);
    }

    private String resolveFilePath(Uri uri, ContentResolver contentResolver) {
        // There are four outcomes. URIs matched by isGooglePhotosUri are copied into the cache and
        // the copy's path is returned; other content URIs are looked up in the _data column; file
        // URIs return their own path; any other scheme returns null.
        if (isGooglePhotosUri(uri)) {
            return copyUriToFile(uri);
        }
        if (uri.getScheme().equals("content")) {
            String[] projection = {"_data"};
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            // A provider that finds no row gives an empty string instead of null, while a null
            // cursor falls through to the null return.
            if (cursor != null && cursor.getCount() == 0) {
                cursor.close();
                return "";
            }
            if (cursor != null) {
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
                return path;
            }
            return null;
        } else if (uri.getScheme().equals("file")) {
            return uri.getPath();
        } else {
            return null;
        }
    }

    // Copies content without a file path into the cache and returns the copy's path
    private String copyUriToFile(Uri uri) {
        String path = null;
        InputStream inputStream = null;
        // Without an authority or a context, nothing is copied and null is returned.
        if (uri.getAuthority() != null && this.context != null) {
            try {
                inputStream = this.context.getContentResolver().openInputStream(uri);
                path = copyStreamToFile(inputStream, uri).getPath();
            } catch (IOException e) {
                // Unreadable content leaves the path unset
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    private Single createMoveObservable(Storage fileManager, List list) {
        // Nothing runs until the Single is subscribed in startMove, and any exception thrown by
        // moveFiles becomes an onError signal.
        return Single.fromCallable(() -> runMoveFiles(fileManager, list));
    }

    private DisposableSingleObserver createMoveObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                // The observer is untyped, so the emitted value is cast back to the Boolean that
                // moveFiles returns.
                handleResult((Boolean) result);
            }

            public void handleResult(Boolean moved) {
                if (MediaMovePresenterImpl.this.callback != null) {
                    // true maps to onMoveSuccess and false to onCancelled; with no callback set,
                    // the result is dropped.
                    if (moved.booleanValue()) {
                        MediaMovePresenterImpl.this.callback.onMoveSuccess();
                        return;
                    }
                    MediaMovePresenterImpl.this.callback.onCancelled();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (MediaMovePresenterImpl.this.callback != null) {
                    MediaMovePresenterImpl.this.callback.onMoveError();
                }
            }
        };
    }

    private boolean isGooglePhotosUri(Uri uri) {
        return uri.toString().contains("content://com.google.android.apps.photos.contentprovider");
    }

    private boolean isImageUri(Uri uri) {
        String type;
        // Content URIs ask the resolver for their MIME type; any other URI infers it from the
        // URL's file extension, lowercased for the lookup.
        if (uri.getScheme().equals("content") && this.context != null) {
            type = this.context.getContentResolver().getType(uri);
        } else {
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl.toLowerCase());
        }
        Log.d(getClass().getSimpleName(), "MimeType : " + type);
        // Anything that is not an image, including a null type, counts as video, and this decides
        // the destination root in moveFiles.
        if (type != null && type.contains("image")) {
            Log.d(getClass().getSimpleName(), "MimeType is image");
            return true;
        }
        Log.d(getClass().getSimpleName(), "MimeType is video");
        return false;
    }

    private Boolean runMoveFiles(Storage fileManager, List list) {
        return moveFiles(fileManager, list);
    }

    /**
     * Runs on the io thread, so onFileMoved fires off the main thread, once per moved file with
     * its list index; skipped files produce no call.
     */
    private boolean moveFiles(Storage fileManager, List list) {
        String sourcePath;
        boolean isImage;
        String vaultPath;
        for (int i = 0; i < list.size(); i++) {
            sourcePath = resolveFilePath((Uri) list.get(i), this.context.getContentResolver());
            // Files already inside the app's data directory are skipped. A null path bypasses this
            // check and later fails at new File.
            if (sourcePath != null && isInAppDataDirectory(sourcePath)) {
                Log.d(getClass().getSimpleName(), "Skipping file inside application data directory");
                continue;
            }
            isImage = isImageUri((Uri) list.get(i));
            vaultPath = this.deviceInfo.getPhotosPath();
            String videosPath = this.deviceInfo.getVideosPath();
            // Both roots are created on every iteration if missing, whichever one this file needs.
            if (!fileManager.isDirectoryExists(vaultPath)) {
                createVaultDirectory(fileManager, vaultPath);
            }
            if (!fileManager.isDirectoryExists(videosPath)) {
                createVaultDirectory(fileManager, videosPath);
            }
            if (!isImage) {
                vaultPath = videosPath;
            }
            File file = new File(sourcePath);
            // getParent gives the absolute source directory, so the vault mirrors it. For example,
            // /storage/emulated/0/DCIM/Camera/IMG_1.jpg with the photos root /vault/photos goes to
            // the directory /vault/photos//storage/emulated/0/DCIM/Camera.
            String targetDirectory = vaultPath + File.separator + file.getParent();
            Log.d(getClass().getSimpleName(), "Vault Directory Location For Files : " + targetDirectory);
            if (!fileManager.isDirectoryExists(targetDirectory)) {
                createVaultDirectory(fileManager, targetDirectory);
            }
            Log.d(getClass().getSimpleName(), "Moving File Name : " + file.getName() + " File Path : " + file.getAbsolutePath());
            // The moved file keeps its base name without the extension, so IMG_1.jpg becomes IMG_1
            // inside that directory.
            fileManager.move(sourcePath, targetDirectory + File.separator + stripExtension(file));
            if (this.callback != null) {
                this.callback.onFileMoved(i);
            }
        }
        return true;
    }

    private boolean isInAppDataDirectory(String path) {
        try {
            // Canonical paths resolve symlinks and ".." segments before the comparison.
            String dataDir = new File(this.context.getApplicationInfo().dataDir).getCanonicalPath();
            String canonicalPath = new File(path).getCanonicalPath();
            // Appending the separator stops sibling names from matching: with the data directory
            // /data/user/0/app, /data/user/0/app/files/a.jpg matches but /data/user/0/app2/a.jpg
            // does not.
            return canonicalPath.equals(dataDir) || canonicalPath.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If either path cannot be canonicalised, the file is treated as inside the data
            // directory and skipped.
            return true;
        }
    }

    private double totalSizeMb(Storage fileManager, List list) {
        double total = 0.0d;
        for (Uri uri : (List<Uri>) list) {
            // Content URIs report bytes through the provider, which are converted to megabytes
            // (3145728 bytes adds 3.0); other URIs are measured on disk through Storage.
            if ("content".equals(uri.getScheme())) {
                total += contentSizeBytes(uri) / (1024.0d * 1024.0d);
            } else {
                total += fileManager.getSize(new File(uri.getPath()), SizeUnit.MB);
            }
        }
        return total;
    }

    private long contentSizeBytes(Uri uri) {
        Cursor cursor = this.context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            // A missing row or a null size counts as 0, so unknown sizes never block a move on
            // their own.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Package-private and built by PresenterFactory; deviceInfo supplies the photos and videos
     * roots used in moveFiles.
     */
    MediaMovePresenterImpl(PathHandler shareCallback, Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.shareCallback = shareCallback;
        this.deviceInfo = deviceInfo;
    }
}
