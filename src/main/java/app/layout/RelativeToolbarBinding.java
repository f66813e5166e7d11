/*
 * Binds a RelativeLayout root, also exposed as contentLayout, to a Toolbar, an AppBarLayout, a
 * RecyclerView and a Button. inflate builds the tree and calls bind, which resolves each child by
 * ID in that order and throws NullPointerException naming the first missing one.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class RelativeToolbarBinding {
  private final RelativeLayout rootView;

  /**
   * The root itself under a public name, because bind passes the same cast object for rootView.
   */
  public final RelativeLayout contentLayout;

  public final Toolbar toolbar;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final Button button;

  private RelativeToolbarBinding(RelativeLayout rootView,
      RelativeLayout contentLayout, Toolbar toolbar,
      AppBarLayout appBarLayout, RecyclerView recyclerView,
      Button button) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RelativeToolbarBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  public static RelativeToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; the explicit addView below
    // handles attachment.
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeToolbarBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any child
      // lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id tracks the current lookup so that the error path can name it.
      id = 2131362289;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362290;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362291;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362520;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all four children were found; the fields are final and set only through
      // this constructor.
      return new RelativeToolbarBinding((RelativeLayout) rootView, contentLayout, toolbar,
          appBarLayout, recyclerView, button);
    }
    // getResourceName supplies the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
