/*
 * Contract between the fragment, adapter and view holders and the logic behind them. Positions
 * passed to bindItem, selectItem and toggleItem are adapter positions, and getVideoCount sets the
 * size of the grid.
 */
package app.vault.video;

import android.net.Uri;

import java.util.List;

public interface VaultVideoPresenter {
  void attachView(VaultVideoView view);

  void release();

  boolean hasVideos();

  boolean shouldShowWarning();

  void loadVideos();

  int getVideoCount();

  void bindItem(VideoItemView itemView, int position);

  void selectItem(int position, VideoItemView itemView);

  void toggleItem(int position, VideoItemView itemView);

  void deleteSelected();

  void unlockSelected();

  void addVideos(List<Uri> uris);

  void pauseLoading();

  int getSelectedCount();

  boolean canDelete();

  void addVideoPath(String path);

  public void clearSelection();
}
