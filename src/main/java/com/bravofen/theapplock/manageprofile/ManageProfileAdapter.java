/*
 * Feeds the app list RecyclerView by delegating row count and row contents to the presenter, which
 * holds the app data; the adapter only inflates row layouts and hands each new holder the same
 * presenter.
 */
package com.bravofen.theapplock.manageprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class ManageProfileAdapter extends RecyclerView.Adapter<ManageProfileAppViewHolder> {
    private ManageProfilePresenter presenter;

    public ManageProfileAdapter(ManageProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ManageProfileAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View layoutView = LayoutInflater.from(parent.getContext())
                                        .inflate(R.layout.card_view_for_app_list, parent, false);

        return new ManageProfileAppViewHolder(layoutView, presenter);
    }

    @Override
    public void onBindViewHolder(ManageProfileAppViewHolder holder, int position) {
        presenter.bindAppView(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getAppCount();
    }
}
