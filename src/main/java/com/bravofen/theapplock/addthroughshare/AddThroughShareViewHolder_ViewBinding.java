/*
 * Fills an AddThroughShareViewHolder's thumbnail, loading and done fields from a source view by
 * resource id, and sets them to null on unbind. Each lookup passes a field label and the expected
 * view type along with the id.
 */
package com.bravofen.theapplock.addthroughshare;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class AddThroughShareViewHolder_ViewBinding implements Unbinder {
  private AddThroughShareViewHolder target;

  public AddThroughShareViewHolder_ViewBinding(AddThroughShareViewHolder target, View source) {
    this.target = target;
    target.movingPhotoThumbNailView = butterknife.b.c_2.c(source,
        R.id.moving_photo_thumbnail_view, "field 'movingPhotoThumbNailView'", ImageView.class);
    target.loadingView = butterknife.b.c_2.c(source,
        R.id.moving_photo_loading_view, "field 'loadingView'", LottieAnimationView.class);
    target.doneView = butterknife.b.c_2.c(source,
        R.id.moving_photo_loading_done_view, "field 'doneView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    AddThroughShareViewHolder target = this.target;
    // Repeated unbind calls end here, since the first one cleared target. The holder's fields then
    // remain null.
    if (target == null) return;
    this.target = null;
    target.movingPhotoThumbNailView = null;
    target.loadingView = null;
    target.doneView = null;
  }
}
