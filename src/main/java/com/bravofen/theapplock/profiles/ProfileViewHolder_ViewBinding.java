/*
 * Butter Knife view binding for ProfileViewHolder. The constructor looks up each annotated view in
 * the item layout by id and stores it in the holder's package-visible fields, then wires the edit
 * and activate buttons to the holder's click handlers. The description strings name the field or
 * method being bound, so a missing required view can be traced to its declaration.
 */
package com.bravofen.theapplock.profiles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.theapplock.R;

public class ProfileViewHolder_ViewBinding implements Unbinder {

    public ProfileViewHolder_ViewBinding(final ProfileViewHolder holder, View source) {
        holder.profileNameTextView = Utils.c(source, R.id.profile_name_text_view, "field 'profileNameTextView'", TextView.class);
        holder.lockedImg1 = Utils.c(source, R.id.locked_img_one, "field 'lockedImg1'", ImageView.class);
        holder.lockedImg2 = Utils.c(source, R.id.locked_img_two, "field 'lockedImg2'", ImageView.class);
        holder.lockedImg3 = Utils.c(source, R.id.locked_img_three, "field 'lockedImg3'", ImageView.class);
        holder.lockedImg4 = Utils.c(source, R.id.locked_img_four, "field 'lockedImg4'", ImageView.class);
        holder.lockedImg5 = Utils.c(source, R.id.locked_img_five, "field 'lockedImg5'", ImageView.class);
        // The button is first fetched as a plain View so the same reference can take both the
        // field assignment and the click listener.
        View view = Utils.findRequiredView(source, R.id.profile_edit_button, "field 'profileEditButton' and method 'onProfileEditButtonClicked'");
        holder.profileEditButton = Utils.a(view, R.id.profile_edit_button, "field 'profileEditButton'", ImageButton.class);
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onProfileEditButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_activate_button, "field 'profileActivateButton' and method 'onProfileActivateButtonClicked'");
        holder.profileActivateButton = Utils.a(view, R.id.profile_activate_button, "field 'profileActivateButton'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onProfileActivateButtonClicked();
            }
        });
        holder.unlockAllAppsTextView = Utils.c(source, R.id.all_apps_unlocked_text_view, "field 'unlockAllAppsTextView'", TextView.class);
        holder.moreLockedAppsIcon = Utils.c(source, R.id.more_locked_apps_icon, "field 'moreLockedAppsIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }

}
