/*
 * RecyclerView adapter that holds no data: item count, row binding and filtering are delegated to
 * the AppsView presenter, which calls notifyDataSetChanged on it after setAdapter when the list
 * changes.
 */
package com.bravofen.theapplock.mainscreen.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class AppsAdapter extends RecyclerView.Adapter<AppViewHolder> implements Filterable {
  private AppsView appsView;

  public AppsAdapter(AppsView appsView) {
    this.appsView = appsView;
  }

  @Override public void onBindViewHolder(AppViewHolder holder, int position) {
    appsView.bindAppItem(position, holder);
  }

  @Override public Filter getFilter() {
    return appsView.getFilter();
  }

  @Override public int getItemCount() {
    return appsView.getAppCount();
  }

  /**
   * Each row inflates the app card layout without attaching it, since RecyclerView attaches it
   * later, and the holder gets the presenter.
   */
  @Override public AppViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.card_view_for_app_list, parent, false);
    return new AppViewHolder(v, appsView);
  }
}
