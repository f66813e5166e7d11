package com.bravofen.theapplock.profiles;

import android.content.Context;

import java.util.List;

/*
    An interface for the view of the profile card.
 */
public interface ProfileCardView {
    void bindContext(Context context);

    /**
     * Receives the packages stored under the card's profile name.
     */
    void showPackages(List<String> packages);

    void setPackageName(String packageName);
}
