/*
 * Butter Knife binding for ProfilesActivity that fills its toolbar and recycler view fields from
 * the layout and clears them again on unbind.
 */
package com.bravofen.theapplock.profiles;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class ProfilesActivity_ViewBinding implements Unbinder {

    private ProfilesActivity target;

    public ProfilesActivity_ViewBinding(ProfilesActivity activity, View view) {
        this.target = activity;
        activity.profileActivityToolbar = Utils.c(view, R.id.profiles_toolbar, "field 'profileActivityToolbar'", Toolbar.class);
        activity.profilesRecyclerView = Utils.c(view, R.id.profiles_list_recycler_view, "field 'profilesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfilesActivity target = this.target;
        // A second unbind returns here because the first one nulled target, so calling it twice
        // does nothing more.
        if (target == null) {
            return;
        }
        this.target = null;
        target.profileActivityToolbar = null;
        target.profilesRecyclerView = null;
    }

}
