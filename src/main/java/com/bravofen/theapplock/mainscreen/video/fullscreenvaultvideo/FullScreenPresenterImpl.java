/*
 * Drives the full-screen vault video screen. It keeps the videos folder's files in videoFiles,
 * newest first with ".nomedia" dropped, binds them to item views by position, and turns play-state
 * callbacks into hiding or showing the vault options. loadVideos must run before anything reads
 * videoFiles. unlockVideo wraps exportVideo in a g.b.f_2 and subscribes an exportObserver that
 * reloads and refreshes on success; the observer is kept in disposables until detachView disposes
 * it. The view is null until attachView, so most uses of it are checked.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.v;
import com.bravofen.theapplock.util.DeviceInfoHelper;
import com.bravofen.theapplock.util.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class FullScreenPresenterImpl extends v.a_2 implements FullScreenVaultVideoPresenter {
  private Context context;

  private h_2 player;

  private FullScreenVaultView view;

  private List<File> videoFiles;

  private MediaStoreHelper preferences;

  private DeviceInfoHelper fileHelper;

  /**
   * Collects the export observers from unlockVideo so detachView can dispose them together.
   */
  private g.b.j.a_2 disposables = new g.b.j.a_2();

  FullScreenPresenterImpl(Context context, MediaStoreHelper preferences,
      DeviceInfoHelper fileHelper, h_2 player) {
    this.context = context;
    this.preferences = preferences;
    this.fileHelper = fileHelper;
    this.player = player;
    player.a(this);
  }

  @Override
  public void deleteVideo(int position) {
    // Negative positions are ignored. A valid one passes that file's path to e.f.a.b_2.c, then
    // reloads videoFiles before refreshing, so the view sees the new list.
    if (position >= 0) {
      e.f.a.b_2 storageHelper = new e.f.a.b_2(context);
      storageHelper.c(videoFiles.get(position).getAbsolutePath());
      loadVideos();
      if (view != null) {
        view.refreshVideos();
      }
      // Only positions above 1 scroll back one slot: deleting at 5 scrolls to 4, while deleting at
      // 0 or 1 leaves the scroll alone.
      if (view != null && position > 1) {
        view.scrollToVideo(position - 1);
      }
    }
  }

  // Fallback: moves the video into the public Pictures folder if it has room for it.
  private boolean moveFileIfLarger(e.f.a.b_2 storageHelper, File file) {
    // A vault file named abc would go to <Pictures>/abc.mp4.
    String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + file.getName() + ".mp4";

    String freeMemoryPath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();

    storageHelper.a(freeMemoryPath, false);

    double availableMemory = storageHelper.a(freeMemoryPath, e.f.a.c.a_2.MB);

    double fileSize = storageHelper.a(file, e.f.a.c.a_2.MB);

    // Both sizes are in e.f.a.c.a_2.MB units, and the copy happens only when free space is
    // strictly greater than the file size; on a tie the dialog is shown and false is returned.
    if (availableMemory > fileSize) {
      storageHelper.c(file.getAbsolutePath(), absolutePath);
      preferences.addToMediaStore(absolutePath, false);
      return true;
    } else {
      if (view != null) {
        view.showNotEnoughMemoryDialog(file.getAbsolutePath());
      }
      return false;
    }
  }

  private boolean isInCacheFolder(File file) {
    Log.d(FullScreenPresenterImpl.class.getSimpleName(), "Parent Folder Name : " + file.getParentFile().getName());
    return file.getParentFile().getName().equals("cache");
  }

  @Override
  public void detachView() {
    // Disposes only when disposables.i() is false; the view reference is kept until the next
    // attachView replaces it.
    if (disposables != null && !disposables.i()) {
      disposables.e();
    }
  }

  @Override
  public void bindVideo(int position, FullScreenVaultVideoItemView videoViewHolder) {
    if (videoFiles != null) {
      videoViewHolder.setContext(context);
      videoViewHolder.setVideoPath(videoFiles.get(position).getAbsolutePath());
    }
  }

  @Override
  public void attachView(FullScreenVaultView vaultView) {
    this.view = vaultView;
  }

  /**
   * Every state with playWhenReady true hides the options, so the first two branches act alike:
   * (true, 3) and (true, 2) both hide, and (false, 3) shows.
   */
  @Override
  public void a(boolean playWhenReady, int playbackState) {
    // 3 is the player's ready state
    if (playWhenReady && playbackState == 3) {
      if (view != null) {
        view.hideVaultOptions();
      }
    } else if (playWhenReady) {
      if (view != null) {
        view.hideVaultOptions();
      }
    } else {
      if (view != null) {
        view.showVaultOptions();
      }
    }
  }

  /**
   * Nothing is exported here; exportVideo runs only when the Callable handed to g.b.f_2.a is
   * invoked.
   */
  private g.b.f_2<Boolean> exportVideoAsync(final int position) {
    return g.b.f_2.a(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return exportVideo(position);
      }
    });
  }

  // Moves the vault video back to its original location, or to the Pictures folder if that fails.
  private boolean exportVideo(int position) {
    if (position >= 0) {
      e.f.a.b_2 storageHelper = new e.f.a.b_2(context);

      final String videosPath = fileHelper.getVideosPath();

      File file = videoFiles.get(position);
      // The videosPath prefix is cut off and ".mp4" appended: with videosPath "/vault" and file
      // "/vault/sdcard/clip", the target is "/sdcard/clip.mp4".
      final String absolutePath = file.getAbsolutePath().substring(videosPath.length(), file.getAbsolutePath().length()) + ".mp4";

      // A file in a "cache" folder, or one whose target isRemovable reports as removable while the
      // view reports Lollipop or above, skips the derived location and goes to moveFileIfLarger.
      if ((isInCacheFolder(file)) || (view != null && view.isLollipopOrAbove() && preferences.isRemovable(absolutePath))) {
        return moveFileIfLarger(storageHelper, file);
      } else {
        try {
          // This is the same strict MB check as moveFileIfLarger, but against the target's parent
          // folder; any exception here falls back to moveFileIfLarger.
          storageHelper.a(new File(absolutePath).getParent(), false);
          double availableSpace = storageHelper.a(new File(absolutePath).getParent(), e.f.a.c.a_2.MB);
          double fileSize = storageHelper.a(file, e.f.a.c.a_2.MB);

          if (availableSpace > fileSize) {
            storageHelper.c(file.getAbsolutePath(), absolutePath);
            preferences.addToMediaStore(absolutePath, false);
            return true;
          } else {
            view.showNotEnoughMemoryDialog(absolutePath);
            return false;
          }
        } catch (Exception e) {
          e.printStackTrace();
          return moveFileIfLarger(storageHelper, file);
        }
      }
    }
    return false;
  }

  @Override
  public void unlockVideo(int position) {
    if (view != null) {
      view.showProgress();
    }

    g.b.f_2<Boolean> observable = exportVideoAsync(position);

    g.b.m.a_2<Boolean> observer = exportObserver(position);

    observable.b(g.b.o.a_2.b()).a(g.b.i.b.a_2.a()).c(observer);

    // Adding the observer to disposables lets a later detachView dispose it along with the others.
    disposables.b((g.b.j.b_2) observer);
  }

  private g.b.m.a_2<Boolean> exportObserver(final int position) {
    return new g.b.m.a_2<Boolean>() {
      @Override
      public void onSuccess(Boolean isExported) {
        // Only a true result reloads, refreshes and scrolls back one, as deleteVideo does;
        // progress is hidden in both cases.
        if (isExported) {
          loadVideos();
          if (view != null) view.refreshVideos();

          if (view != null && position > 1) view.scrollToVideo(position - 1);
        }

        if (view != null) view.hideProgress();
      }

      @Override
      public void a(Throwable e) {
        e.printStackTrace();

        if (view != null) view.hideProgress();

        com.google.firebase.crashlytics.g_2.a().a(e);
      }
    };
  }

  @Override
  public void loadVideos() {
    videoFiles = listVideoFiles();
  }

  private List<File> listVideoFiles() {
    // The sort below orders by lastModified in reverse, so files modified at 100 and 200 come out
    // as 200, then 100.
    List<File> files = new e.f.a.b_2(context).e(fileHelper.getVideosPath());

    List<File> nomediaFiles = new ArrayList<>();

    // ".nomedia" entries are gathered first and removed after the loop, so the list is not changed
    // while it is being iterated.
    for (File file : files) {
      if (file.getName().equals(".nomedia")) {
        nomediaFiles.add(file);
      }
    }

    files.removeAll(nomediaFiles);

    // Newest first
    Collections.sort(files, (first, second) -> Long.valueOf(second.lastModified()).compareTo(Long.valueOf(first.lastModified())));

    return files;
  }

  @Override
  public h_2 createPlayer() {
    // Returns the one injected player every time; releasePlayers calls a() on that same instance.
    return player;
  }

  @Override
  public void releasePlayers() {
    player.a();
  }

  @Override
  public int getVideoCount() {
    // Needs loadVideos to have run first, since videoFiles starts null.
    return videoFiles.size();
  }
}
