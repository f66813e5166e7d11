/*
 * Binds the thumbnail and selection overlay of a VaultPhotoViewHolder. It also sends the
 * thumbnail's click and long click to the holder's handlers, with that one view carrying both
 * listeners.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class VaultPhotoViewHolder_ViewBinding implements Unbinder {
  public VaultPhotoViewHolder_ViewBinding(final VaultPhotoViewHolder target, View source) {
    View view;
    view = butterknife.b.c_2.a(source, R.id.vault_photo_thumbnail_view, "field 'vaultPhotoThumbnailView', method 'onVaultPhotoThumbnailClicked', and method 'onVaultPhotoThumbnailLongPressed'");
    target.vaultPhotoThumbnailView = butterknife.b.c_2.a(view, R.id.vault_photo_thumbnail_view, "field 'vaultPhotoThumbnailView'", ImageView.class);
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View clickedView) {
        target.onVaultPhotoThumbnailClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        // The result comes from the holder, which always returns true, so the long press is
        // consumed.
        return target.onVaultPhotoThumbnailLongPressed();
      }
    });
    target.vaultPhotoSelectionView = butterknife.b.c_2.c(source, R.id.vault_photo_selection_view, "field 'vaultPhotoSelectionView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
