package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

/**
 * Assigns the activity's fullScreenIntruderPhotoRecyclerView from its view by the
 * full_screen_intruder_photo_recycler_view id through Utils.c, passing the field description and
 * RecyclerView type; unbind does nothing.
 */
public class FullScreenIntruderDetailsActivity_ViewBinding implements Unbinder {

  public FullScreenIntruderDetailsActivity_ViewBinding(
      FullScreenIntruderDetailsActivity activity, View view) {
    activity.fullScreenIntruderPhotoRecyclerView =
        Utils.c(
            view,
            R.id.full_screen_intruder_photo_recycler_view,
            "field 'fullScreenIntruderPhotoRecyclerView'",
            RecyclerView.class);
  }

  public void unbind() {}
}
