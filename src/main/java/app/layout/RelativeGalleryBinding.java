/*
 * Binds a RelativeLayout root to three ImageViews, a RecyclerView and a LinearLayout, all looked
 * up by ID. inflate produces the tree and calls bind, which resolves the children in field order
 * and throws with the resource name of the first ID it cannot find. Nothing is stored unless all
 * five lookups succeed.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RelativeGalleryBinding {
  /**
   * Reachable only through getRoot; unlike the children, the root has no public field.
   */
  private final RelativeLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final ImageView imageViewTwo;

  public final ImageView imageViewThree;

  public final LinearLayout linearLayout;

  private RelativeGalleryBinding(RelativeLayout rootView, ImageView imageView,
      RecyclerView recyclerView, ImageView imageViewTwo,
      ImageView imageViewThree, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.linearLayout = linearLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RelativeGalleryBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  public static RelativeGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflate result equal to the root, so bind can wrap it.
    View root = inflater.inflate(2131558433, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeGalleryBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so a break leaves it at the ID that failed.
      id = 2131362176;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362177;
      // The local's declared type is the cast target of the generic result, so a view that is not
      // a RecyclerView under this ID throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362178;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131362179;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131362690;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // rootView is cast here for the first time, so a root that is not a RelativeLayout fails
      // only after all children are found.
      return new RelativeGalleryBinding((RelativeLayout) rootView, imageView, recyclerView,
          imageViewTwo, imageViewThree, linearLayout);
    }
    // Reports only one missing view, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
