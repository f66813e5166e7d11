/*
 * Binds a RelativeLayout root to its AppBarLayout, RecyclerView and Toolbar. bind looks them up by
 * ID in that order and throws naming the first absent one, and inflate creates the tree and
 * delegates to bind.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class RelativeListBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private RelativeListBinding(RelativeLayout rootView,
      AppBarLayout appBarLayout, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RelativeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is separate so that the returned view
    // is the root bind expects.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeListBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name the view that failed.
      id = 2131362495;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362496;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362497;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups.
      return new RelativeListBinding((RelativeLayout) rootView, appBarLayout, recyclerView,
          toolbar);
    }
    // For example, with both the RecyclerView and the Toolbar gone, the RecyclerView's ID is
    // named, because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
