/*
 * Callbacks the presenter uses to refresh, scroll, toggle options or progress, and show memory
 * warnings.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

public interface FullScreenVaultView {
	boolean isLollipopOrAbove();

	void refreshVideos();

	void hideVaultOptions();

	void scrollToVideo(int position);

	void showNotEnoughMemoryDialog(String message);

	void hideProgress();

	void showProgress();

	void showVaultOptions();
}
