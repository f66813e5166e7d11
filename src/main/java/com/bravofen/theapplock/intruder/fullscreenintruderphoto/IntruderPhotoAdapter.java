/*
 * RecyclerView adapter that holds no data of its own. The presenter supplies the item count and
 * binds each holder by position, and each new holder also receives the presenter.
 */
package com.bravofen.theapplock.intruder.fullscreenintruderphoto;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.IntruderPhotoItemBinding;

public class IntruderPhotoAdapter extends RecyclerView.Adapter<FullScreenIntruderViewHolder> {

  private final IntruderDetailsPresenter presenter;

  IntruderPhotoAdapter(IntruderDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public void bindItem(@NonNull FullScreenIntruderViewHolder holder, int position) {
    presenter.bindViewHolder(position, holder);
  }

  @NonNull
  @Override
  public FullScreenIntruderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflated against the parent for correct layout params but not attached, since RecyclerView
    // attaches the view itself.
    IntruderPhotoItemBinding binding = IntruderPhotoItemBinding.inflate(inflater, parent, false);
    return new FullScreenIntruderViewHolder(binding.getRoot(), presenter);
  }

  @Override
  public int getItemCount() {
    // The count comes straight from the presenter, so any change to the presenter's data needs a
    // notify call to reach the list, as in the activity's onResume.
    return presenter.getItemCount();
  }

  @Override
  public void onBindViewHolder(@NonNull FullScreenIntruderViewHolder holder, int position) {
    bindItem(holder, position);
  }
}
