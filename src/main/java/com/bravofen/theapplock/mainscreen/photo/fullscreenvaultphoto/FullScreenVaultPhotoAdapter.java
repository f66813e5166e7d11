/*
 * RecyclerView adapter with no data of its own: the item count and the binding for each position
 * come from the presenter, and each inflated full-screen photo view gets a holder tied to that
 * same presenter.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class FullScreenVaultPhotoAdapter extends RecyclerView.Adapter<FullScreenVaultPhotoViewHolder> {

    private FullScreenVaultPhotoPresenter presenter;

    public FullScreenVaultPhotoAdapter(FullScreenVaultPhotoPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onBindViewHolder(FullScreenVaultPhotoViewHolder holder, int position) {
        // If the presenter has no loaded list yet, the holder is left unbound.
        presenter.bindItemView(position, holder);
    }


    @Override
    public int getItemCount() {
        // The count is read from the presenter's loaded file list, so loadPhotos must have run
        // first.
        return presenter.getPhotoCount();
    }

    @Override
    public FullScreenVaultPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vault_photo_full_screen_view, parent, false);
        return new FullScreenVaultPhotoViewHolder(view, presenter);
    }

}
