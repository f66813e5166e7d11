/*
 * Feeds the profile cards of a RecyclerView by handing the item count and the binding of each card
 * to a ProfilePresenter, so the adapter keeps no list of its own.
 */
package com.bravofen.theapplock.profiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

/*
  An adapter for the profiles Recycler View.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {
    private ProfilePresenter presenter;

    ProfileAdapter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        // The holder is passed as the ProfileCardView that the presenter fills for this position.
        presenter.bindProfileCard(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile_card, parent, false);
        // Each new holder gets the same presenter as the adapter.
        return new ProfileViewHolder(view, presenter);
    }
}
