/*
 * Binds a LinearLayout root and its one required ImageView child, either by inflating the layout
 * or through bind on an existing view. bind throws, naming the ID, if the image view is absent.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

public final class LinearImageBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root view, because bind passes the cast root for both.
   */
  public final LinearLayout linearLayout;

  public final ImageView imageView;

  private LinearImageBinding(LinearLayout rootView, LinearLayout linearLayout,
      ImageView imageView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LinearImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. Attaching is done separately below so that bind
    // still receives the inflated root.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearImageBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before the child
      // lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = 2131362202;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new LinearImageBinding((LinearLayout) rootView, linearLayout, imageView);
    }
    // Reached only through the break above, with id still holding the image view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
