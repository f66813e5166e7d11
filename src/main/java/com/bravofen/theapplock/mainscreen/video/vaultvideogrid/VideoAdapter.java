/*
 * Feeds the video grid from the presenter. The item count comes from getVideoCount, and each bind
 * is delegated to moveVideoFromVault with the holder acting as the item view. Every holder
 * inflates item_vault_video and keeps the same presenter.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

/**
 * Allows grid to be set with data
 *
 */
public class VideoAdapter extends RecyclerView.Adapter<VaultVideoViewHolder> {

    private VideosPresenter presenter;

    public VideoAdapter(VideosPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(VaultVideoViewHolder holder, int position) {
        presenter.moveVideoFromVault(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getVideoCount();
    }

    @Override
    public VaultVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the returned item view to the parent
        // itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_vault_video, parent, false);

        return new VaultVideoViewHolder(view, presenter);
    }
}
