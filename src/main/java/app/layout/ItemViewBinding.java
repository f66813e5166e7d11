/*
 * Creates or wraps one grid cell for a shared file. inflate builds the cell from its layout and
 * passes the new view to bind. bind finds the thumbnail and the two Lottie views and keeps them in
 * fields. The root is a SquareLayout, so the cell stays square.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.util.SquareLayout;

/**
 * Views of one shared file's cell (item_moving_photo): its thumbnail and the two marks for a file
 * still at its source and a file already moved.
 */
public final class ItemViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final LottieAnimationView fileFoundView;

  @NonNull
  public final LottieAnimationView fileMissingView;

  private ItemViewBinding(@NonNull SquareLayout rootView, @NonNull ImageView thumbnailView,
      @NonNull LottieAnimationView fileFoundView, @NonNull LottieAnimationView fileMissingView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.fileFoundView = fileFoundView;
    this.fileMissingView = fileMissingView;
  }

  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the cell's own root rather than the
    // parent. The view is then added by hand when asked. With attachToParent true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_moving_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Finds the views in declaration order, and id always holds the ID being tried, so the
    // exception names the first absent one. The root must be the SquareLayout at the top of the
    // layout, or the cast throws ClassCastException.
    int id;
    missingId: {
      id = R.id.moving_photo_thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.moving_photo_loading_view;
      LottieAnimationView fileFoundView = ViewBindings.findChildViewById(rootView, id);
      if (fileFoundView == null) {
        break missingId;
      }

      id = R.id.moving_photo_loading_done_view;
      LottieAnimationView fileMissingView = ViewBindings.findChildViewById(rootView, id);
      if (fileMissingView == null) {
        break missingId;
      }

      return new ItemViewBinding((SquareLayout) rootView, thumbnailView, fileFoundView,
          fileMissingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
