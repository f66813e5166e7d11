/*
 * Looks up the views of one full-screen intruder photo page once and keeps them as typed public
 * fields, so callers can set them without searching by id. inflate builds the layout and always
 * hands the root to bind, which checks each required child in a fixed order. bind then either
 * returns a complete binding or throws with the resource name of the view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravofen.theapplock.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for one full-screen intruder page (item_intruder_photo_fullscreen_view):
 * the zoomable photo, the intruded app's icon and the time text.
 */
public final class IntruderPhotoItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView timeText;

  private IntruderPhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView,
      @NonNull ImageView appIcon, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.appIcon = appIcon;
    this.timeText = timeText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntruderPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the parent still supplies the
    // layout params; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_intruder_photo_fullscreen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntruderPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The lookups run in this order, so when several views are missing, the exception names only
      // the photo view, then the icon, then the time text.
      id = R.id.full_screen_intruder_photo_image_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.full_screen_intruded_app_icon_view;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.full_screen_intruded_time_details_view;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // rather than the exception below.
      return new IntruderPhotoItemBinding((RelativeLayout) rootView, photoView, appIcon, timeText);
    }
    // getResourceName turns the id left by the break into its package:id/name form, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
