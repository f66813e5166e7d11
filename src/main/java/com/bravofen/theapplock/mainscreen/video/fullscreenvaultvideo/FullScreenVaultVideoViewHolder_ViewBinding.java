/*
 * Finds the player view inside a page's item view and stores it in the holder's field. unbind is
 * empty, so nothing is cleared afterwards.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.bravofen.theapplock.R;

public class FullScreenVaultVideoViewHolder_ViewBinding implements Unbinder {
	public FullScreenVaultVideoViewHolder_ViewBinding(FullScreenVaultVideoViewHolder target, View source) {
		target.fullScreenVaultVideoView = butterknife.b.c_2.c(source, R.id.full_screen_vault_video_view, "field 'fullScreenVaultVideoView'", SimpleExoPlayerView.class);
	}

	@Override
	public void unbind() {
	}
}
