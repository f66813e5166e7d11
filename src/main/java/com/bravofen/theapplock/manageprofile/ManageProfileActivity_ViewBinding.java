/*
 * Wires a ManageProfileActivity to its layout: the constructor looks up the toolbar, app list and
 * save button in the given root view, stores them into the activity's fields, hooks the save
 * button to onSaveButtonClicked and reads two name strings from resources. All of this happens
 * once, in the constructor, so the activity must already have inflated its layout.
 */
package com.bravofen.theapplock.manageprofile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class ManageProfileActivity_ViewBinding implements Unbinder {
    public ManageProfileActivity_ViewBinding(ManageProfileActivity target, View source) {
        target.manageProfileToolbar = Utils.findRequiredViewAsType(source, R.id.manage_profile_activity_tool_bar, "field 'manageProfileToolbar'", Toolbar.class);
        target.manageProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.manage_profile_app_list_recycler_view, "field 'manageProfileRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save_profile_button, "field 'manageProfileSaveButton' and method 'onSaveButtonClicked'");
        target.manageProfileSaveButton = Utils.castView(view, R.id.save_profile_button, "field 'manageProfileSaveButton'", Button.class);
        // The debouncing listener drops further taps until the main thread runs again, so one
        // quick press triggers at most one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSaveButtonClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.guestProfileNameString = res.getString(R.string.guest_profile_name_string);
        target.unlockAllProfileNameString = res.getString(R.string.unlock_all_profile_name_string);
    }

    public void unbind() {
    }
}
