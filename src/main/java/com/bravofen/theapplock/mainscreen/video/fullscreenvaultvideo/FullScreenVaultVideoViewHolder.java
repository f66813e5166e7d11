/*
 * One full-screen video page. During binding the presenter gives the holder its context and a file
 * path, which becomes a file URI. When the view is attached, preparePlayer asks the presenter for
 * a player, shows it in the player view and hands it a media source built from that URI. When the
 * view is detached, releasePlayer makes two calls on the player and clears the view's player.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.util.Util;
import com.bravofen.theapplock.R;

import java.io.File;

public class FullScreenVaultVideoViewHolder extends RecyclerView.ViewHolder implements FullScreenVaultVideoItemView {

	@BindView(R.id.full_screen_vault_video_view)
	SimpleExoPlayerView fullScreenVaultVideoView;
	private FullScreenVaultVideoPresenter presenter;
	private com.google.android.exoplayer2.h_2 player;
	private Context context;
	private Uri videoUri;

	public FullScreenVaultVideoViewHolder(View itemView, FullScreenVaultVideoPresenter presenter) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.presenter = presenter;
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void setVideoPath(String videoPath) {
		// A path of null throws NullPointerException from the File constructor. Any other string
		// is wrapped as a file URI, so a page plays only local files.
		videoUri = Uri.fromFile(new File(videoPath));
	}

	/**
	 * Relies on setContext and setVideoPath having run first. Both the data source factory and the
	 * media source read those fields.
	 */
	public void preparePlayer() {
		player = presenter.createPlayer();
		fullScreenVaultVideoView.setPlayer(player);
		com.google.android.exoplayer2.upstream.j_2 dataSourceFactory = new com.google.android.exoplayer2.upstream.j_2(context,
				Util.getUserAgent(context, "UltraLock Video Player"));
		com.google.android.exoplayer2.f0.c_2 extractorsFactory = new com.google.android.exoplayer2.f0.c_2();
		com.google.android.exoplayer2.source.d_2 videoSource = new com.google.android.exoplayer2.source.d_2(videoUri, dataSourceFactory,
				extractorsFactory, null, null);
		player.a(videoSource);
	}

	/**
	 * Expects preparePlayer to have run first, because player is assigned only there.
	 */
	public void releasePlayer() {
		player.b(false);
		player.k();
		// Dropping the view's reference leaves it free to take a new player on the next attach.
		fullScreenVaultVideoView.setPlayer(null);
	}
}
