/*
 * Adapts the move presenter to a RecyclerView. Item count and row binding are delegated to the
 * presenter, and each view holder receives the inflated item layout and the presenter.
 */
package com.bravofen.theapplock.addthroughshare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ItemViewBinding;

import vault.ItemViewHolder;
import vault.MediaMovePresenter;

class MediaAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final MediaMovePresenter presenter;

    MediaAdapter(MediaMovePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Row content depends entirely on the presenter's state for this position, so
        // notifyItemChanged from onFileMoved rebinds the cell from there.
        presenter.bindView(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewBinding binding = ItemViewBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding, presenter);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
