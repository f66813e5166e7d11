/*
 * Finds the six child views of one usage log row once and keeps them as typed fields, so code
 * filling a row can set them without id lookups. inflate creates the row and always passes the
 * root to bind. bind checks the views in a fixed order and either returns a complete binding or
 * throws, naming the first view it did not find. getRoot returns the LinearLayout to attach.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.theapplock.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for one usage log row (item_usage): the app's label and icon, the time and
 * usage texts, and the intruder photo with its app badge.
 */
public final class ItemUsageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView usageText;

  @NonNull
  public final ImageView intruderPhoto;

  @NonNull
  public final ImageView intruderAppIcon;

  private ItemUsageBinding(@NonNull LinearLayout rootView, @NonNull TextView appLabel,
      @NonNull ImageView appIcon, @NonNull TextView timeText, @NonNull TextView usageText,
      @NonNull ImageView intruderPhoto, @NonNull ImageView intruderAppIcon) {
    this.rootView = rootView;
    this.appLabel = appLabel;
    this.appIcon = appIcon;
    this.timeText = timeText;
    this.usageText = usageText;
    this.intruderPhoto = intruderPhoto;
    this.intruderAppIcon = intruderAppIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; the view is
    // added by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Because of this fixed order, a layout missing both the app label and the icon is reported
      // as missing only the label.
      id = R.id.item_usage_app_label;
      TextView appLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.item_usage_app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.item_usage_time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.item_usage_usage_text;
      TextView usageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      id = R.id.item_usage_intruder_photo;
      ImageView intruderPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderPhoto == null) {
        break missingId;
      }

      id = R.id.item_usage_intruder_app_icon;
      ImageView intruderAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderAppIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead of the NullPointerException below.
      return new ItemUsageBinding((LinearLayout) rootView, appLabel, appIcon, timeText, usageText,
          intruderPhoto, intruderAppIcon);
    }
    // For example, a layout without item_usage_usage_text leaves id set to that view's id, and
    // getResourceName turns it into the package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
