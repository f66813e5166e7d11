package app.player;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.snatik.storage.Storage;
import com.snatik.storage.helpers.SizeUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the vault's videos, deletes them or moves them back out of the vault. A single player is
 * shared by every page, and the controller listens to it to show or hide the options bar.
 */
class VideoPlaylistControllerImpl implements VideoPlaylistController, Player.Listener {

    private final Context context;
    private final MediaSaver mediaSaver;
    private final DeviceInfo deviceInfo;
    private final ExoPlayer player;
    private PlaybackControlListener listener;
    /**
     * Null until releaseResources runs; getVideoCount needs it loaded.
     */
    private List<File> videoFiles;
    private final CompositeDisposable disposables = new CompositeDisposable();

    VideoPlaylistControllerImpl(Context context, MediaSaver mediaSaver, DeviceInfo deviceInfo,
                                ExoPlayer player) {
        this.context = context;
        this.mediaSaver = mediaSaver;
        this.deviceInfo = deviceInfo;
        this.player = player;
        player.addListener(this);
    }

    @Override
    public ExoPlayer getPlayer() {
        // The same shared player for every page.
        return player;
    }

    @Override
    public void addListener(PlaybackControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void releaseResources() {
        videoFiles = listVideoFiles();
    }

    /**
     * Lists the videos folder at any depth, drops ".nomedia" markers and puts the newest first.
     */
    private List<File> listVideoFiles() {
        List<File> files = new Storage(context).getNestedFiles(deviceInfo.getVideosPath());
        List<File> noMediaFiles = new ArrayList<>();
        for (File file : files) {
            if (file.getName().equals(".nomedia")) {
                noMediaFiles.add(file);
            }
        }
        files.removeAll(noMediaFiles);
        Collections.sort(files, (first, second) -> Long.valueOf(second.lastModified()).compareTo(first.lastModified()));
        return files;
    }

    @Override
    public void bindItem(int index, VideoItemListener itemListener) {
        if (videoFiles != null) {
            itemListener.bindContext(context);
            itemListener.setTitle(videoFiles.get(index).getAbsolutePath());
        }
    }

    @Override
    public int getVideoCount() {
        return videoFiles.size();
    }

    @Override
    public void seekTo(int position) {
        // Deletes the video at the position, then reloads so positions match the disk again.
        if (position >= 0) {
            new Storage(context).deleteFile(videoFiles.get(position).getAbsolutePath());
            afterRemoval(position);
        }
    }

    /**
     * Reloads once the video at position has left the vault, and steps back one page.
     */
    private void afterRemoval(int position) {
        releaseResources();
        if (listener != null) {
            listener.onBuffering();
            if (position > 1) {
                listener.onSeek(position - 1);
            }
        }
    }

    @Override
    public void selectItem(int position) {
        // Moves the video back out of the vault on the io scheduler; progress is shown until done.
        if (listener != null) {
            listener.showProgress();
        }
        Disposable disposable = Single.fromCallable(() -> exportVideo(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean exported) {
                        if (exported) {
                            afterRemoval(position);
                        }
                        if (listener != null) listener.onPlay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) listener.onPlay();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Moves the video to its original path (the vault path without the vault folder, plus ".mp4"),
     * or to Pictures when it came from a cache folder or is bound for removable storage.
     */
    private boolean exportVideo(int position) {
        if (position >= 0) {
            Storage storage = new Storage(context);
            final String videosPath = deviceInfo.getVideosPath();
            File file = videoFiles.get(position);
            final String path = file.getAbsolutePath().substring(videosPath.length()) + ".mp4";
            if (isInCacheFolder(file) || (listener != null && listener.isPlaying() && mediaSaver.isRemovableStorage(path))) {
                return moveToPictures(storage, file);
            }
            try {
                storage.createDirectory(new File(path).getParent(), false);
                if (storage.getFreeSpace(new File(path).getParent(), SizeUnit.MB) > storage.getSize(file, SizeUnit.MB)) {
                    storage.move(file.getAbsolutePath(), path);
                    mediaSaver.saveMedia(path, false);
                    return true;
                }
                reportError(path);
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return moveToPictures(storage, file);
            }
        }
        return false;
    }

    private boolean isInCacheFolder(File file) {
        Log.d(getClass().getSimpleName(), "Parent Folder Name : " + file.getParentFile().getName());
        return file.getParentFile().getName().equals("cache");
    }

    private boolean moveToPictures(Storage storage, File file) {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String path = dirPath + File.separator + file.getName() + ".mp4";
        storage.createDirectory(dirPath, false);
        if (storage.getFreeSpace(dirPath, SizeUnit.MB) > storage.getSize(file, SizeUnit.MB)) {
            storage.move(file.getAbsolutePath(), path);
            mediaSaver.saveMedia(path, false);
            return true;
        }
        reportError(file.getAbsolutePath());
        return false;
    }

    /**
     * The export runs on the io scheduler, so the listener is told on the main thread.
     */
    private void reportError(String path) {
        final PlaybackControlListener current = listener;
        if (current != null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> current.onError(path));
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // While playing (or about to) the options bar hides; paused or stopped, it shows again.
        if (playWhenReady) {
            if (listener != null) {
                listener.onReady();
            }
        } else if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public void prepare() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void releasePlayer() {
        player.release();
    }
}
