/*
 * Shows intruder photo thumbnails in a RecyclerView by forwarding to the injected presenter. Each
 * holder is inflated from the thumbnail layout and keeps the presenter so its clicks reach it.
 * Binding goes to bindView by position, and the count comes from getItemCount.
 */
package com.bravofen.theapplock.intruder.gridscreenintruderphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;
import intruder.IntruderPresenter;

class IntruderAdapter extends RecyclerView.Adapter<IntruderViewHolder> {

  private IntruderPresenter presenter;

  IntruderAdapter(IntruderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public IntruderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_intruder_photo_thumbnail_view, parent, false);
    return new IntruderViewHolder(itemView, presenter);
  }

  @Override
  public void onBindViewHolder(IntruderViewHolder holder, int position) {
    presenter.bindView(position, holder);
  }

  @Override
  public int getItemCount() {
    return presenter.getItemCount();
  }

}
