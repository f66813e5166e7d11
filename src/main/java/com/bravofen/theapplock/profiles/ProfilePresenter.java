/*
 * Contract through which the profile screen binds cards, counts items and applies profiles.
 */
package com.bravofen.theapplock.profiles;

public interface ProfilePresenter {
    void bindProfileCard(int presentPosition, ProfileCardView profileCardView);

    void applyProfile(String profileName);

    boolean isEnabled();

    int getItemCount();

    void loadProfiles();
}
