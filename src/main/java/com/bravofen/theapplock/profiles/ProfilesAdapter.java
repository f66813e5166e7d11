/*
 * Adapts the profiles list for a RecyclerView; ProfilesPresenter supplies the row count, and each
 * row is filled by the presenter.
 */
package com.bravofen.theapplock.profiles;

import app.layout.ProfileItemBinding;

import profiles.ApplicationViewHolder;
import profiles.ProfilesPresenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends the raw adapter type, so onBindViewHolder receives a plain ViewHolder and casts it.
 */
public class ProfilesAdapter extends RecyclerView.Adapter {

    private final ProfilesPresenter presenter;

    ProfilesAdapter(ProfilesPresenter presenter) {
        this.presenter = presenter;
    }

    public void bindItem(ApplicationViewHolder holder, int position) {
        presenter.bindProfile(position, holder);
    }

    @Override
    public ApplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Use ViewBinding to inflate the layout
        ProfileItemBinding binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each holder also receives the presenter.
        return new ApplicationViewHolder(binding, presenter);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ApplicationViewHolder.
        bindItem((ApplicationViewHolder) holder, position);
    }
}
