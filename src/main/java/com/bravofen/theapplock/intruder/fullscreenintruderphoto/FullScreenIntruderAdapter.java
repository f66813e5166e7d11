/*
 * Feeds the full-screen intruder photo list to a RecyclerView while holding no data itself. Each
 * holder is inflated from the full-screen item layout and given the shared presenter, and binding
 * and item count are both answered by that presenter.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class FullScreenIntruderAdapter extends RecyclerView.Adapter<FullScreenIntruderViewHolder> {
  private IntruderDetailsPresenter presenter;

  FullScreenIntruderAdapter(IntruderDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public FullScreenIntruderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches item views itself.
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_intruder_photo_fullscreen_view, parent, false);
    return new FullScreenIntruderViewHolder(itemView, presenter);
  }

  @Override
  public void onBindViewHolder(FullScreenIntruderViewHolder holder, int position) {
    presenter.bindViewHolder(position, holder);
  }

  @Override
  public int getItemCount() {
    return presenter.getItemCount();
  }
}
