/*
 * Contract used by the activity, adapter and holders: list size, binding, player creation, unlock,
 * delete and release.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

public interface FullScreenVaultVideoPresenter {
	com.google.android.exoplayer2.h_2 createPlayer();

	void attachView(FullScreenVaultView view);

	void loadVideos();

	void detachView();

	int getVideoCount();

	void bindVideo(int position, FullScreenVaultVideoItemView videoItemView);

	void unlockVideo(int position);

	void deleteVideo(int position);

	void releasePlayers();
}
