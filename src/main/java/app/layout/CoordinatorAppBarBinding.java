/*
 * Wraps one inflated view tree whose root is a CoordinatorLayout and exposes its required children
 * as typed public fields, so callers do not look them up by ID themselves. Both inflate overloads
 * lead into bind, which checks each required child in a fixed order and either builds the binding
 * or throws, naming the first missing ID. One child is not stored as a raw view but is passed
 * through IncludedBinding.bind, and the result of that call is stored.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorAppBarBinding {
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as the root, because bind passes the cast root both here and for
   * rootView.
   */
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the result of IncludedBinding.bind on the found child, not the child view itself.
   */
  public final IncludedBinding includedBinding;

  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  private CoordinatorAppBarBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, IncludedBinding includedBinding,
      FrameLayout frameLayout, Toolbar toolbar,
      AppBarLayout appBarLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.includedBinding = includedBinding;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CoordinatorAppBarBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and since
    // attachToParent is false, no addView happens.
    return inflate(inflater, null, false);
  }

  public static CoordinatorAppBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the inflated root itself rather
    // than the parent, which is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(2131558435, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorAppBarBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a CoordinatorLayout, before any child lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = 2131361896;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      IncludedBinding binding_includedBinding = IncludedBinding.bind(includedBinding);

      id = 2131362229;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362231;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362232;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362235;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CoordinatorAppBarBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_includedBinding, frameLayout, toolbar, appBarLayout, recyclerView);
    }
    // Turns the numeric ID into its resource name for the message. Only the first missing view in
    // lookup order is reported: if both the toolbar and the recycler view are absent, the
    // toolbar's ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
