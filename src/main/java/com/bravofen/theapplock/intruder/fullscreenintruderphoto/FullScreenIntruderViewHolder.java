/*
 * Shows one intruder record full-screen, with the photo, the intruded app's icon and the time
 * text, and is filled by the presenter through IntruderItemView. The constructor binds the three
 * views with ButterKnife. setContext must be called before showPhoto or showAppIconAndTime,
 * because both skip their Glide loads while context is null.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.bravofen.theapplock.R;

public class FullScreenIntruderViewHolder extends RecyclerView.ViewHolder implements IntruderItemView {
  @BindView(R.id.full_screen_intruder_photo_image_view)
  PhotoView fullScreenIntruderPhoto;
  @BindView(R.id.full_screen_intruded_app_icon_view)
  ImageView fullScreenIntrudedAppIcon;
  @BindView(R.id.full_screen_intruded_time_details_view)
  TextView intrusionTimeDetailsTextView;
  private Context context;

  public FullScreenIntruderViewHolder(View itemView, IntruderDetailsPresenter presenter) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  public void showPhoto(String photoPath) {
    if(context != null) {
      Glide.with(context).load(photoPath).into(fullScreenIntruderPhoto);
    }
  }

  @Override
  public void showAppIconAndTime(Drawable appIcon, String timePattern) {
    if(context != null) {
      Glide.with(context)
          .load(appIcon)
          .into(fullScreenIntrudedAppIcon);
    }
    // The time text is set even when context is null, so only the image loads depend on
    // setContext.
    intrusionTimeDetailsTextView.setText(timePattern);
  }
}
