package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import java.util.List;

/**
 * Serves as intermediary between {@link VideosView} and the Model
 *
 */
public interface VideosPresenter {

	/**
	 * Attach the view to presenter
	 * @param fragmentView fragment view, that will be used to show videos
	 */
	void attachView(VideosView fragmentView);

	/**
	 * Called when the fragment's view is destroyed
	 */
	void clearVideos();

	/**
	 * @return number of videos shown in the grid
	 */
	int getVideoCount();

	/**
	 * Called when the user confirms unlocking the selected videos
	 */
	void deleteSelectedVideos();

	/**
	 * Select all videos
	 */
	void selectAllVideos();

	/**
	 * Deselect all videos
	 */
	void deselectAllVideos();

	/**
	 * @return true if the storage optimization hint should be shown
	 */
	boolean hasStorageAccess();

	/**
	 * Called when the user accepts the storage optimization
	 */
	void showVideoDialog();

	/**
	 * Called when the user confirms deleting the selected videos
	 */
	void dismissVideoDialog();

	/**
	 * @param clickedPosition position of the video in the grid
	 * @param item item view of the video
	 */
	void restoreVideo(int clickedPosition, VaultVideoItemView item);

	/**
	 * Adds the videos picked by the user
	 * @param selectedPaths paths of the selected videos
	 */
	void addVideoPaths(List<String> selectedPaths);

	/**
	 * Called with the document tree URI granted by the user
	 * @param folder URI of the folder
	 */
	void onFolderChosen(String folder);

	/**
	 * @param clickedPosition position of the clicked video
	 * @param targetVideo view of the target video
	 */
	void moveVideoToVault(int clickedPosition, VaultVideoItemView targetVideo);

	/**
	 * Binds the video at the given position to its item view
	 * @param holder item view of the video
	 * @param position position of the video in the grid
	 */
	void moveVideoFromVault(VaultVideoItemView holder, int position);

	/**
	 * Get number of selected videos
	 * @return count of the selected videos
	 */
	int getSelectedCount();

	/**
	 * Check if there is any selected video
	 * @return true if there is a selection
	 */
	boolean hasSelection();

	/**
	 * Check if the storage optimization can start
	 * @return false if the low storage dialog should be shown instead
	 */
	boolean isOptimizeAccepted();
}
