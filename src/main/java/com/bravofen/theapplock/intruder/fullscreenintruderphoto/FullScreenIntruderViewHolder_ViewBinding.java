/*
 * Binds FullScreenIntruderViewHolder's photo view, app icon view and time text view from the item
 * view by their ids through ButterKnife's Utils.findRequiredViewAsType, passing each field's
 * description and expected type. unbind does nothing.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravofen.theapplock.R;

public class FullScreenIntruderViewHolder_ViewBinding implements Unbinder {

  public FullScreenIntruderViewHolder_ViewBinding(FullScreenIntruderViewHolder holder, View view) {
    // As required lookups, a layout missing any of these ids makes the binding throw instead of
    // leaving a null field.
    holder.fullScreenIntruderPhoto =
        Utils.findRequiredViewAsType(
            view, R.id.full_screen_intruder_photo_image_view, "field 'fullScreenIntruderPhoto'",
            PhotoView.class);
    holder.fullScreenIntrudedAppIcon =
        Utils.findRequiredViewAsType(
            view, R.id.full_screen_intruded_app_icon_view, "field 'fullScreenIntrudedAppIcon'",
            ImageView.class);
    holder.intrusionTimeDetailsTextView =
        Utils.findRequiredViewAsType(
            view,
            R.id.full_screen_intruded_time_details_view,
            "field 'intrusionTimeDetailsTextView'",
            TextView.class);
  }

  public void unbind() {}
}
