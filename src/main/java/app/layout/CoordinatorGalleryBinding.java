/*
 * Binds a CoordinatorLayout-rooted view tree to five typed child fields: one LinearLayout, three
 * ImageViews and a RecyclerView. inflate creates the tree and hands it to bind, which resolves
 * each child by ID in order, stops at the first one that is absent and throws with that ID's
 * resource name. Only a fully resolved tree yields an instance. No public field refers to the
 * root; it is reachable only through getRoot.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorGalleryBinding {
  /**
   * Kept private, so the root is exposed only through getRoot, typed as CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout linearLayout;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final ImageView imageViewTwo;

  public final ImageView imageViewThree;

  private CoordinatorGalleryBinding(CoordinatorLayout rootView,
      LinearLayout linearLayout, ImageView imageView,
      RecyclerView recyclerView, ImageView imageViewTwo,
      ImageView imageViewThree) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CoordinatorGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoordinatorGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned binding always wraps this root, even when the caller
    // asks for attachment.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorGalleryBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that the exit path after the block reports
      // the right ID.
      id = 2131362170;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362171;
      // The variable's declared type decides the cast applied to the generic lookup result, so a
      // view of another class with this ID throws ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362172;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362173;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131362174;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a wrong root type surfaces
      // after any missing-child error.
      return new CoordinatorGalleryBinding((CoordinatorLayout) rootView, linearLayout, imageView,
          recyclerView, imageViewTwo, imageViewThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
