/*
 * Backs the full-screen video list. The item count and per-position binding both come from the
 * presenter, and each new view holder receives that same presenter. Player lifetime follows the
 * window rather than binding: a holder builds its player when its view is attached and releases it
 * when the view is detached.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class FullScreenVaultVideoAdapter extends RecyclerView.Adapter<FullScreenVaultVideoViewHolder> {
	private FullScreenVaultVideoPresenter presenter;

	public FullScreenVaultVideoAdapter(FullScreenVaultVideoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public FullScreenVaultVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vault_video_full_screen_view, parent, false);
		return new FullScreenVaultVideoViewHolder(itemView, presenter);
	}

	/**
	 * RecyclerView binds a holder before attaching it, so the context and path set through
	 * presenter.bindVideo are in place when preparePlayer reads them.
	 */
	@Override
	public void onViewAttachedToWindow(FullScreenVaultVideoViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		Log.d(FullScreenVaultVideoAdapter.class.getSimpleName(), "Attached Position : " + holder.getAdapterPosition());
		holder.preparePlayer();
	}

	/**
	 * Releasing on detach pairs each preparePlayer with one releasePlayer for the same holder.
	 */
	@Override
	public void onViewDetachedFromWindow(FullScreenVaultVideoViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		Log.d(FullScreenVaultVideoAdapter.class.getSimpleName(), "De Attached Position : " + holder.getAdapterPosition());
		holder.releasePlayer();
	}

	@Override
	public int getItemCount() {
		return presenter.getVideoCount();
	}

	@Override
	public void onBindViewHolder(FullScreenVaultVideoViewHolder holder, int position) {
		presenter.bindVideo(position, holder);
	}
}
