/*
 * Shows one vault photo, zoomable, inside a recycler view item. ButterKnife fills the photo view
 * from the item layout. loadImage only stores the context, and setImagePath loads the image with
 * Glide only once that context is set. A path set before loadImage is therefore silently dropped.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravofen.theapplock.R;

public class FullScreenVaultPhotoViewHolder extends RecyclerView.ViewHolder implements FullScreenVaultPhotoItemView {

  @BindView(R.id.full_screen_vault_photo_view)
  PhotoView fullScreenVaultPhotoView;
  private Context context;

  public FullScreenVaultPhotoViewHolder(View itemView, FullScreenVaultPhotoPresenter photoPresenter) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void loadImage(Context context) {
    this.context = context;
  }

  @Override
  public void setImagePath(String imagePath) {
    // Without a context Glide cannot be started, so the path is ignored.
    if (context != null) {
      Glide.with(context).load(imagePath).into(fullScreenVaultPhotoView);
    }
  }
}
