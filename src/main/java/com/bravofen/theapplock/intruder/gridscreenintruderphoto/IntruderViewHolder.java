/*
 * Thumbnail cell of the intruder grid that forwards user input to the presenter and lets the
 * presenter set its appearance. A tap reports the adapter position, and a long press enters
 * selection mode and toggles this item. The presenter must call setContext before images can load
 * or the full-screen view can open, since each checks the context first.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.intruder.fullscreenintruderphoto.FullScreenIntruderDetailsActivity;
import intruder.IntruderItemView;
import intruder.IntruderPresenter;

class IntruderViewHolder extends RecyclerView.ViewHolder implements IntruderItemView {

  @BindView(R.id.intruder_photo_thumbnail_view) ImageView intruderThumbnailView;
  @BindView(R.id.intrusion_details_thumb) ImageView intrusionDetailsThumbnailView;
  @BindView(R.id.intrusion_photo_selection_view) LottieAnimationView intrusionThumbnailSelectionView;

  private IntruderPresenter presenter;
  private Context context;

  public IntruderViewHolder(View itemView, IntruderPresenter presenter) {

    super(itemView);

    // Binding after super fills the three view fields and registers the thumbnail's click
    // handlers.
    ButterKnife.bind(this, itemView);

    this.presenter = presenter;
  }

  @OnClick(R.id.intruder_photo_thumbnail_view)
  public void onIntruderImageClicked() {
    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being removed or
    // layout is pending.
    presenter.onItemClick(getAdapterPosition(), this);

  }

  @OnLongClick(R.id.intruder_photo_thumbnail_view)
  public boolean onIntruderImageLongPressed() {

    presenter.enterSelectionMode();
    presenter.toggleSelection(getAdapterPosition(), this);

    // Returning true consumes the long press, so no click is delivered after it.
    return true;
  }

  @Override
  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  public void setSelected(boolean visible) {

    if (visible) {

      intrusionThumbnailSelectionView.setVisibility(View.VISIBLE);

    } else {

      intrusionThumbnailSelectionView.setVisibility(View.GONE);
    }
  }

  @Override
  public void setPhotoPath(String path) {
    if (context != null) {
      Glide.with(context).load(path).into(intruderThumbnailView);
    }
  }

  @Override
  public void setAppIcon(Drawable drawable) {
    if (context != null) {
      Glide.with(context).load(drawable).into(intrusionDetailsThumbnailView);
    }
  }

  @Override
  public void openDetail(int position) {

    //Open this image in fullscreen mode
    Intent openFullscreenIntent
        = new Intent(this.context, FullScreenIntruderDetailsActivity.class);
    // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP brings an existing
    // full-screen instance forward by finishing the activities above it.
    openFullscreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The key must match the one the full-screen activity reads.
    openFullscreenIntent.putExtra("Clicked Intruder Photo Position", position);

    if (this.context != null) {
      this.context.startActivity(openFullscreenIntent);
    }
  }
}
