/*
 * Assigns the activity's three view fields from the inflated layout by id. findRequiredViewAsType
 * throws if a view is missing or of another type, naming the field in its message. unbind leaves
 * the fields set.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class IntruderDetailsActivity_ViewBinding implements Unbinder {

  /**
   * @param target Target class for view binding.
   * @param source Source data on which the {@code target} is bound.
   */
  public IntruderDetailsActivity_ViewBinding(IntruderDetailsActivity target, View source) {

    // Each lookup runs against source, so the layout must already be set on the activity when
    // binding happens.
    target.intruderActivityToolbar =  Utils.findRequiredViewAsType(source,
        R.id.intruder_details_activity_toolbar, "field 'intruderActivityToolbar'", Toolbar.class);

    target.intruderDetailsRecyclerView= Utils.findRequiredViewAsType(source, R.id.intruder_photo_recycler_view,
        "field 'intruderDetailsRecyclerView'", RecyclerView.class);

    target.intruderPhotosListEmptyMsgLayout= Utils.findRequiredViewAsType(source, R.id.intruder_activity_list_empty_msg_layout,
        "field 'intruderPhotosListEmptyMsgLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {

  }
}
