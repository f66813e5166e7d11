/*
 * Presenter for the share screen: addFiles stores the shared URIs, bindViewHolder shows them row
 * by row, and startCopying checks free space against their total size before starting the copy
 * work off the calling thread. Each URI is resolved to a file path, sorted into the photos or
 * videos directory by MIME type, and handed to storage together with a target folder built from
 * the source's parent path. The MediaStore entry is then removed through the helper, and the
 * attached view is told which row changed. addFiles must run before getItemCount, bindViewHolder
 * or startCopying, because selectedUris starts out null.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class AddThroughSharePresenter2 implements AddThroughSharePresenter {

    private Context context;
    /**
     * Null until addFiles runs, and the list is kept as given. The indices into it are the row
     * positions used by bindViewHolder and notifyItemChanged.
     */
    private List<Uri> selectedUris;
    private MediaStoreHelper encryptor;
    private PathHandler mediaScanner;
    private DeviceInfoHelper vaultDirectories;
    /**
     * Set by attachView and never cleared, so every callback checks it for null first.
     */
    private AddThroughShareView view;

    /**
     * Holds the observer that startCopying subscribes, so that detachView can dispose of it.
     */
    private g.b.j.a_2 disposables = new g.b.j.a_2();

    AddThroughSharePresenter2(PathHandler pathHandler, Context context, DeviceInfoHelper vaultDirectories, MediaStoreHelper fileEncryptor) {
        this.context = context;
        this.encryptor = fileEncryptor;
        this.mediaScanner = pathHandler;
        this.vaultDirectories = vaultDirectories;
    }

    /**
     * Builds a cache path only and does not create the file. A MIME type containing "image" in any
     * case gives a millisecond-stamped name such as 12345.jpg, and any other type gives 12345.mp4.
     */
    private File createCacheFile(Uri uri) {
        // Get the content type from the content resolver.
        String contentType = context.getContentResolver().getType(uri);

        Log.d(AddThroughSharePresenter2.class.getSimpleName(), "Content Type of the Selected files : " + contentType);

        File cache;

        // Create a temporary file with the correct extension.
        if (contentType.toLowerCase().contains("image")) {
            cache = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        } else {
            cache = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".mp4");
        }

        return cache;
    }

    /**
     * Copies the stream in 8 KiB chunks and returns null when the stream is null. A read or write
     * IOException deletes the partly written file and is rethrown. A failure while closing also
     * propagates.
     */
    private File copyStreamToFile(InputStream inputStream, Uri selectedUri) throws IOException {

        // Stays null when there is no stream, so the caller receives null instead of a file.
        File cacheFile = null;

        if (inputStream != null) {
            FileOutputStream outputStream = null;
            final byte[] buffer = new byte[8 * 1024];

            cacheFile = createCacheFile(selectedUri);

            try {
                outputStream = new FileOutputStream(cacheFile);

                int bytesRead;

                while ((bytesRead = inputStream.read(buffer)) != -1) {

                    outputStream.write(buffer, 0, bytesRead);

                }

                outputStream.flush();

            } catch (IOException e) {
                cacheFile.delete();
                throw e;
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }

        return cacheFile;
    }

    private String getFilePath(final Uri uri, final ContentResolver contentResolver) {

        // Google Photos content is copied to a cache file first
        if (isGooglePhotosUri(uri)) {
            return getPathFromContentUri(uri);
        }

        String filePath = null;

        if (uri.getScheme().equals("content")) {

            String[] columns = {"_data"};

            Cursor cursor = contentResolver.query(uri, columns, null, null, null);

            try {
                // The branch is taken when the cursor is null or has rows, but only a non-null
                // cursor is read. A null cursor leaves filePath as null.
                if (cursor == null || cursor.getCount() != 0) {

                    if (cursor != null) {
                        cursor.moveToFirst();

                        int column = cursor.getColumnIndex(columns[0]);
                        filePath = cursor.getString(column);
                    }

                } else {
                    return "";
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else if (uri.getScheme().equals("file")) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    private String getFileNameWithoutExtension(File file) {

        return file.getName().substring(0, file.getName().lastIndexOf("."));
    }

    /**
     * The .nomedia file follows the Android convention that stops media scanners from indexing
     * this folder and its contents.
     */
    private void createVaultDirectory(e.f.a.b_2 storage, String vaultDirectoryPath) {
        // Set the .nomedia file path
        String noMediaFile = vaultDirectoryPath + File.separator + ".nomedia";

        // make the directory for storing media files

        storage.a(vaultDirectoryPath);
        storage.b(noMediaFile, "");

        Log.d(AddThroughSharePresenter2.class.getSimpleName(), "Photo Vault Directory Created");
    }

    private g.b.f_2<Boolean> moveFilesAsync(e.f.a.b_2 storage, List<Uri> paths) {
        return g.b.f_2.a(new SharedFilesCallable(this, storage, paths));
    }

    /**
     * Returns null when there is no authority or context, and also when opening or copying fails,
     * because both exceptions are swallowed. The input stream is closed here because
     * copyStreamToFile does not close it.
     */
    private String getPathFromContentUri(Uri uri) {

        String path = null;

        if (uri.getAuthority() != null && context != null) {
            InputStream is = null;
            try {
                is = context.getContentResolver().openInputStream(uri);
                File photoFile = copyStreamToFile(is, uri);
                path = photoFile.getPath();
            } catch (FileNotFoundException ignored) {

            } catch (IOException ignored) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    private boolean isGooglePhotosUri(Uri uri) {
        return uri.toString().contains("content://com.google.android.apps.photos.contentprovider");
    }

    public Boolean moveFiles(e.f.a.b_2 storage, List paths) {
        return moveSelectedFiles(storage, paths);
    }

    /**
     * The photos and videos directories are checked on every pass, so a directory removed partway
     * through is created again. Skipped items are not counted against the result, so the method
     * returns true unless a MediaStore deletion fails.
     */
    private boolean moveSelectedFiles(e.f.a.b_2 storage, List<Uri> paths) {
        for (int i = 0; i < paths.size(); i++) {
            String path = this.getFilePath(paths.get(i), context.getContentResolver());
            boolean isImage = isImage(paths.get(i));

            String imagesVaultDirectoryPath = vaultDirectories.getPhotosPath();
            String videosVaultDirectoryPath = vaultDirectories.getVideosPath();

            if (!storage.f(imagesVaultDirectoryPath)) {
                createVaultDirectory(storage, imagesVaultDirectoryPath);
            }

            if (!storage.f(videosVaultDirectoryPath)) {
                createVaultDirectory(storage, videosVaultDirectoryPath);
            }

            String vaultDirectoryLocation = isImage ? imagesVaultDirectoryPath : videosVaultDirectoryPath;

            File photoFile = new File(path);
            String parentFolderName = photoFile.getParent();

            // The parent is an absolute path, so with photos path P and source /sdcard/DCIM/a.jpg
            // the folder becomes P//sdcard/DCIM. The canonical check below collapses the doubled
            // separator.
            String photoFolderPath = vaultDirectoryLocation + File.separator + parentFolderName;

            // Skips sources inside the app's own data directory and target folders that escape the
            // vault directory once canonicalised, for example a parent containing "..". A
            // canonicalisation IOException also skips the item.
            try {
                if (isInsideDirectory(photoFile, new File(context.getApplicationInfo().dataDir))
                        || !isInsideDirectory(new File(photoFolderPath), new File(vaultDirectoryLocation))) {
                    continue;
                }
            } catch (IOException e) {
                continue;
            }

            Log.d(AddThroughSharePresenter2.class.getSimpleName(), "Vault Directory Location For Files : " + photoFolderPath);

            if (!storage.f(photoFolderPath)) {
                createVaultDirectory(storage, photoFolderPath);
            }

            Log.d(AddThroughSharePresenter2.class.getSimpleName(), "Moving File Name : " + photoFile.getName() + " File Path : " + photoFile.getAbsolutePath());

            String nameWithoutExtension = getFileNameWithoutExtension(photoFile);

            // The destination name drops the last extension, so a.b.jpg gives folder/a.b.
            storage.a(path, photoFolderPath + File.separator + nameWithoutExtension);

            // The first failed deletion stops the loop and returns false, and the observer then
            // shows the storage-permission dialog. Items handled earlier in the loop are not
            // reverted.
            if (!encryptor.deleteFromMediaStore(photoFile.getPath(), isImage)) {
                return false;
            }
            if (view != null) {
                view.notifyItemChanged(i);
            }
        }

        return true;
    }

    /**
     * The separator is appended before the prefix test so that /vault2/x is not treated as being
     * inside /vault. The directory itself also counts as inside.
     */
    private boolean isInsideDirectory(File file, File directory) throws IOException {
        String base = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Treats each URI's path component as a file path whatever its scheme. It adds up the values
     * storage.a returns for each file with the MB unit.
     */
    private double calculateTotalSize(e.f.a.b_2 storage, List<Uri> paths) {
        double sizeInMb = 0;

        for (Uri path : paths) {
            File pathFile = new File(path.getPath());
            double fileSizeInMb = storage.a(pathFile, e.f.a.c.a_2.MB);
            sizeInMb += fileSizeInMb;
        }

        return sizeInMb;
    }


    /**
     * true shows the completed dialog and false the storage-permission dialog. Errors are
     * printed and shown as a file access error.
     */
    private g.b.m.a_2<Boolean> createObserver() {
        // The observer is returned before subscription so that startCopying can register it in
        // disposables for disposal in detachView.
        return new g.b.m.a_2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (view != null) {
                    if (result) {
                        view.showCompletedDialog();
                    } else {
                        view.showStoragePermissionDialog();
                    }
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                if (view != null) {
                    view.showFileAccessError();
                }
            }
        };
    }

    private boolean isImage(Uri uri) {

        //check if uri is actually an image
        String mimeType;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT) && context != null) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);

        } else {

            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        Log.d(AddThroughSharePresenter2.class.getSimpleName(), "MimeType : " + mimeType);

        if (mimeType != null && mimeType.contains("image")) {
            Log.d(AddThroughSharePresenter2.class.getSimpleName(), "MimeType is image");

            return true;
        } else {
            Log.d(AddThroughSharePresenter2.class.getSimpleName(), "MimeType is video");
            return false;
        }

    }

    /**
     * Only the subscriptions are disposed here; the view reference remains set.
     */
    @Override
    public void detachView() {
        if (disposables != null && !disposables.i()) {
            disposables.e();
        }
    }

    @Override
    public void attachView(AddThroughShareView view) {
        this.view = view;
    }

    @Override
    public void bindViewHolder(AddThroughShareItemView addThroughShareItemView, int position) {
        // An empty or unset list binds nothing. Otherwise the position is used directly as an
        // index into selectedUris.
        if (selectedUris != null && selectedUris.size() > 0) {

            addThroughShareItemView.setContext(context);

            addThroughShareItemView.loadThumbnail(selectedUris.get(position));

            if (context != null) {
                try {
                    // For a photos-provider URI this copies the content to the cache on every
                    // bind. A null resolved path makes new File throw NullPointerException, which
                    // lands in the catch below.
                    addThroughShareItemView.setLoading(new File(getFilePath(selectedUris.get(position), context.getContentResolver())).exists());
                } catch (IllegalStateException | NullPointerException e) {
                    if (view != null) {
                        view.showFileAccessError();
                    }

                    // The exception is reported to Firebase Crashlytics after the error is shown,
                    // and the row is left without a loading state.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }


    @Override
    public void addFilePath(String path) {
        mediaScanner.handlePath(path);
    }

    @Override
    public void addFiles(List<Uri> paths) {
        this.selectedUris = paths;
    }

    /**
     * The copy only starts when free space is strictly greater than the total selected size, both
     * measured with the MB unit. An equal or smaller value shows the low-storage dialog instead.
     */
    @Override
    public void startCopying() {

        e.f.a.b_2 storageHelper = new e.f.a.b_2(context);

        Log.d(AddThroughSharePresenter2.class.getSimpleName(), "Available Storage in Phone Memory : " + storageHelper.a(Environment.getExternalStorageDirectory().getPath(), e.f.a.c.a_2.MB));

        Log.d(AddThroughSharePresenter2.class.getSimpleName(), "Selected Photos Size : " + calculateTotalSize(storageHelper, selectedUris));

        if (storageHelper.a(Environment.getExternalStorageDirectory().getPath(), e.f.a.c.a_2.MB) > calculateTotalSize(storageHelper, selectedUris)) {

            g.b.f_2<Boolean> createObservable = moveFilesAsync(storageHelper, selectedUris)
                    .b(g.b.o.a_2.b())
                    .a(g.b.i.b.a_2.a());

            g.b.m.a_2<Boolean> observer = createObserver();

            // Subscribing starts the work. Registering the observer afterwards ties its lifetime
            // to detachView.
            createObservable.c(observer);

            disposables.b((g.b.j.b_2) observer);

        } else {
            if (view != null) {
                view.showLowStorageDialog();
            }
        }

    }

    /**
     * Throws NullPointerException if addFiles has not been called yet.
     */
    @Override
    public int getItemCount() {
        return selectedUris.size();
    }
}
