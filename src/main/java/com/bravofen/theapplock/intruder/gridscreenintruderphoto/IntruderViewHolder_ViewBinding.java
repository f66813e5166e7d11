/*
 * Wires IntruderViewHolder's views and handlers. The thumbnail is looked up once and used for its
 * field, its click listener and its long-press listener, while the other two views are bound by
 * type. Lookups throw if a view is missing or of the wrong type.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;

public class IntruderViewHolder_ViewBinding implements Unbinder {

  /**
   * @param target Target class for view binding.
   * @param source Source data on which the {@code target} is bound.
   */
  public IntruderViewHolder_ViewBinding(IntruderViewHolder target, View source) {

    View view;
    view =  Utils.findRequiredView(source, R.id.intruder_photo_thumbnail_view,
     "field 'intruderThumbnailView', method 'onIntruderImageClicked', and method 'onIntruderImageLongPressed'");
    target.intruderThumbnailView= Utils.castView( view,R.id.intruder_photo_thumbnail_view,
     "field 'intruderThumbnailView'",   ImageView. class);
    // DebouncingOnClickListener drops clicks on any such listener until a re-enable posted to the
    // main thread runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntruderImageClicked();
      }
    });

   view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Returns the holder's result, which decides whether the long press is consumed.
        return target.onIntruderImageLongPressed();
      }
    });

    target.intrusionDetailsThumbnailView= Utils.findRequiredViewAsType(source, R.id.intrusion_details_thumb,
        "field 'intrusionDetailsThumbnailView'", ImageView.class);

    target.intrusionThumbnailSelectionView= Utils.findRequiredViewAsType(source, R.id.intrusion_photo_selection_view,
        "field 'intrusionThumbnailSelectionView'", LottieAnimationView. class);
  }

  @Override
  public void unbind() {

  }
}
