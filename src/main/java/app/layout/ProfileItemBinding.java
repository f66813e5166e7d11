/*
 * Binds one profile card. The card shows the profile name, buttons to edit and activate it, up to
 * five app icons, an overflow icon and a text for when there are no apps. inflate creates the card
 * and defers to bind, which finds all ten child views or throws. The card's root is kept as a
 * plain View, so any layout type is accepted.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bravofen.theapplock.R;

/**
 * Binding for the profile card (item_profile_card): name, edit and activate buttons, five app
 * icons, the "more" icon and the "no apps" text.
 */
public final class ProfileItemBinding {
  /**
   * Typed as View rather than a layout class, so bind needs no cast and cannot fail on the root's
   * type.
   */
  private final View rootView;

  public final ImageButton activateButton;

  public final ImageButton editButton;

  public final TextView profileName;

  /**
   * appIcon1 to appIcon5 map in order to the views with IDs locked_img_one through
   * locked_img_five; code filling them should keep that order.
   */
  public final ImageView appIcon1;

  public final ImageView appIcon2;

  public final ImageView appIcon3;

  public final ImageView appIcon4;

  public final ImageView appIcon5;

  public final ImageView moreLockedAppsIcon;

  public final TextView noAppsView;

  private ProfileItemBinding(View rootView, ImageButton activateButton, ImageButton editButton,
      TextView profileName, ImageView appIcon1, ImageView appIcon2, ImageView appIcon3,
      ImageView appIcon4, ImageView appIcon5, ImageView moreLockedAppsIcon, TextView noAppsView) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.editButton = editButton;
    this.profileName = profileName;
    this.appIcon1 = appIcon1;
    this.appIcon2 = appIcon2;
    this.appIcon3 = appIcon3;
    this.appIcon4 = appIcon4;
    this.appIcon5 = appIcon5;
    this.moreLockedAppsIcon = moreLockedAppsIcon;
    this.noAppsView = noAppsView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes bind receive the
    // card's own root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For example, if the name text and the
      // fourth icon are both missing, the message names the name text only, since that lookup
      // fails first.
      id = R.id.profile_activate_button;
      ImageButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.profile_edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.locked_img_one;
      ImageView appIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon1 == null) {
        break missingId;
      }

      id = R.id.locked_img_two;
      ImageView appIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon2 == null) {
        break missingId;
      }

      id = R.id.locked_img_three;
      ImageView appIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon3 == null) {
        break missingId;
      }

      id = R.id.locked_img_four;
      ImageView appIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon4 == null) {
        break missingId;
      }

      id = R.id.locked_img_five;
      ImageView appIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon5 == null) {
        break missingId;
      }

      id = R.id.more_locked_apps_icon;
      ImageView moreLockedAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreLockedAppsIcon == null) {
        break missingId;
      }

      id = R.id.all_apps_unlocked_text_view;
      TextView noAppsView = ViewBindings.findChildViewById(rootView, id);
      if (noAppsView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; any null has already left the block.
      return new ProfileItemBinding(rootView, activateButton, editButton, profileName, appIcon1,
          appIcon2, appIcon3, appIcon4, appIcon5, moreLockedAppsIcon, noAppsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
