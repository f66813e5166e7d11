package app.lock.feature;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/**
 * Tells the media store about files moved out of the vault, and finds files on removable storage.
 */
public class MediaSaver {
    private final Context context;

    public MediaSaver(Context context) {
        this.context = context;
    }

    public void saveMedia(String path, boolean isImage) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public boolean isRemovableStorage(String path) {
        try {
            return Environment.isExternalStorageRemovable(new File(path));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
