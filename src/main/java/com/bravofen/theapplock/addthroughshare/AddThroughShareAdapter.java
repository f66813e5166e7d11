/*
 * Feeds a RecyclerView from the presenter. Both the item count and each row's contents come from
 * presenter calls, so the adapter keeps no list of its own.
 */
package com.bravofen.theapplock.addthroughshare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

class AddThroughShareAdapter extends RecyclerView.Adapter<AddThroughShareViewHolder> {
  private AddThroughSharePresenter presenter;

  AddThroughShareAdapter(AddThroughSharePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onBindViewHolder(AddThroughShareViewHolder holder, int position) {
    presenter.bindViewHolder(holder, position);
  }

  @Override public int getItemCount() {
    return presenter.getItemCount();
  }

  @Override public AddThroughShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moving_photo, parent, false);
    return new AddThroughShareViewHolder(view, presenter);
  }
}
