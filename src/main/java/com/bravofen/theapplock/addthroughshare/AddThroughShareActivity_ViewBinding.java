/*
 * Links an AddThroughShareActivity's recycler view and toolbar fields to views found by resource
 * id in a source view, and clears them later. The constructor fills both fields at once. After
 * unbind runs, the binding holds no target.
 */
package com.bravofen.theapplock.addthroughshare;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bravofen.theapplock.R;

public class AddThroughShareActivity_ViewBinding implements Unbinder {
  private AddThroughShareActivity target;

  public AddThroughShareActivity_ViewBinding(AddThroughShareActivity target, View source) {
    this.target = target;
    target.movingFilesThroughShareRecyclerView = butterknife.b.c_2.c(source,
        R.id.add_through_share_recycler_view, "field 'movingFilesThroughShareRecyclerView'", RecyclerView.class);
    target.movingFilesThroughShareToolbar = butterknife.b.c_2.c(source,
        R.id.moving_photo_activity_toolbar, "field 'movingFilesThroughShareToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddThroughShareActivity target = this.target;
    // A second unbind call stops here, because the first call already set target to null.
    if (target == null) return;
    this.target = null;
    target.movingFilesThroughShareRecyclerView = null;
    target.movingFilesThroughShareToolbar = null;
  }
}
