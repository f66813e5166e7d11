/*
 * Wires a VaultVideoViewHolder to its layout. The constructor looks up the thumbnail and selection
 * views inside view, stores them in the holder's fields, and routes the thumbnail's click and long
 * click to the holder's handlers. unbind undoes this once by clearing the fields and both
 * listeners; a second call throws IllegalStateException because target is already null.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class VaultVideoViewHolder_ViewBinding implements Unbinder {
  private VaultVideoViewHolder target;

  private View thumbnailView;

  public VaultVideoViewHolder_ViewBinding(final VaultVideoViewHolder target, View view) {
    this.target = target;

    View thumbnailView;
    // The thumbnail is looked up once and kept in thumbnailView, so unbind can detach both
    // listeners from that same view later.
    thumbnailView = butterknife.b.c_2.a(view, R.id.vault_video_thumbnail_view, "field 'vaultVideoThumbnailView', method 'onVaultVideoThumbnailClicked', and method 'onVaultVideoThumbnailLongPressed'");
    target.vaultVideoThumbnailView = butterknife.b.c_2.a(thumbnailView, R.id.vault_video_thumbnail_view, "field 'vaultVideoThumbnailView'", ImageView.class);
    this.thumbnailView = thumbnailView;
    thumbnailView.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View source) {
        target.onVaultVideoThumbnailClicked();
      }
    });
    thumbnailView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View source) {
        // The long-click result is the holder's return value, which is always true.
        return target.onVaultVideoThumbnailLongPressed();
      }
    });
    target.vaultVideoSelectionView = butterknife.b.c_2.c(view, R.id.vault_video_selection_view, "field 'vaultVideoSelectionView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    VaultVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vaultVideoThumbnailView = null;
    target.vaultVideoSelectionView = null;

    thumbnailView.setOnClickListener(null);
    thumbnailView.setOnLongClickListener(null);
    thumbnailView = null;
  }
}
