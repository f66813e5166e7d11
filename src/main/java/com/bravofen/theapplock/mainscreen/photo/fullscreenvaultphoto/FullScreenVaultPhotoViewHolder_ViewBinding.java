/*
 * Assigns the view holder's photo view field from the source view by its id, with a string naming
 * the field being bound.
 */
package com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto;

import android.view.View;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravofen.theapplock.R;

public class FullScreenVaultPhotoViewHolder_ViewBinding implements Unbinder {
  public FullScreenVaultPhotoViewHolder_ViewBinding(FullScreenVaultPhotoViewHolder target,
      View source) {
    target.fullScreenVaultPhotoView = butterknife.b.c_2.c(source, R.id.full_screen_vault_photo_view, "field 'fullScreenVaultPhotoView'", PhotoView.class);
  }
}
