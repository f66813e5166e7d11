/*
 * Binds a RelativeLayout root to an AppBarLayout, a LinearLayout, a FrameLayout and a Toolbar, all
 * found by ID beneath it. bind checks them in that order and throws naming the first missing ID,
 * and inflate builds the tree first and then calls bind.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class RelativeFrameBinding {
  /**
   * Private, and no public field refers to the root, so getRoot is the only way to reach it.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final LinearLayout linearLayout;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  private RelativeFrameBinding(RelativeLayout rootView,
      AppBarLayout appBarLayout, LinearLayout linearLayout,
      FrameLayout frameLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RelativeFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the inflated root; a given parent only provides
    // layout params.
    View root = inflater.inflate(2131558440, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeFrameBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before the lookup it guards so that the error path reads the right value.
      id = 2131362545;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362546;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362547;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362549;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a wrong root class is detected only
      // when every child exists.
      return new RelativeFrameBinding((RelativeLayout) rootView, appBarLayout, linearLayout,
          frameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
