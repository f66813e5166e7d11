/*
 * Holds one shared-file row: a thumbnail and two animations, one for loading and one for done. The
 * presenter first pushes a context, then calls loadThumbnail and setLoading. The holder keeps no
 * other state.
 */
package com.bravofen.theapplock.addthroughshare;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bravofen.theapplock.R;

public class AddThroughShareViewHolder extends RecyclerView.ViewHolder
    implements AddThroughShareItemView {

  @BindView(R.id.moving_photo_thumbnail_view) ImageView movingPhotoThumbNailView;
  @BindView(R.id.moving_photo_loading_view) LottieAnimationView loadingView;
  @BindView(R.id.moving_photo_loading_done_view) LottieAnimationView doneView;

  private Context context;

  public AddThroughShareViewHolder(View itemView, AddThroughSharePresenter presenter) {
    super(itemView);
    // Fills the three @BindView fields from itemView; they stay null until this runs.
    ButterKnife.bind(this, itemView);
  }

  @Override public void setContext(Context context) {
    this.context = context;
  }

  @Override public void loadThumbnail(Uri imageUri) {
    // If setContext has not been called, nothing is loaded, not even the placeholder.
    if (context != null) {
      Glide.with(context)
          .load(imageUri)
          .apply(new com.bumptech.glide.q.g_2().a(R.drawable.ic_vault_photo_placeholder))
          .into(movingPhotoThumbNailView);
    }
  }

  @Override public void setLoading(boolean value) {
    // Only one animation is visible at a time. true shows loading and hides done, false does the
    // reverse, and f() is then called on the visible one.
    if (value) {
      loadingView.setVisibility(View.VISIBLE);
      doneView.setVisibility(View.GONE);
      loadingView.f();
    } else {
      loadingView.setVisibility(View.GONE);
      doneView.setVisibility(View.VISIBLE);
      doneView.f();
    }
  }
}
