/*
 * RecyclerView adapter that leaves all list data to WiFiLockPresenter. The row count and each
 * row's content come from the presenter, and every new holder gets the same presenter so its
 * controls can call back into it.
 */
package com.bravofen.theapplock.wifilock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class WiFiLockAdapter extends RecyclerView.Adapter<WiFiLockViewHolder> {

    private WiFiLockPresenter presenter;

    public WiFiLockAdapter(WiFiLockPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(WiFiLockViewHolder holder, int position) {
        // The holder is passed as the WiFiLockItemView that bindItem fills with the name and its
        // two action values.
        presenter.bindItem(position, holder);
    }

    @Override
    public int getItemCount() {

        // Requires the presenter to have loaded its list through reload first.
        return presenter.getItemCount();
    }

    @Override
    public WiFiLockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.item_wifi_lock_card, parent, false);

        // Return a new holder instance
        WiFiLockViewHolder viewHolder = new WiFiLockViewHolder(contactView, context, presenter);
        return viewHolder;
    }
}
