/*
 * Gives typed access to a RelativeLayout view tree. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, and then passes it to bind. bind looks up five required
 * children by id and throws on the first one that is missing. The returned object only holds these
 * references and does no further work.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarRecyclerBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns; bind gets it by casting the root, not by an id
   * lookup.
   */
  public final RelativeLayout contentLayout;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final FrameLayout container;

  private AppBarRecyclerBinding(RelativeLayout rootView,
      RelativeLayout contentLayout, AppBarLayout appBar,
      RecyclerView recyclerView, TextView titleText, Toolbar toolbar,
      FrameLayout container) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.container = container;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is never attached to anything.
   */
  public static AppBarRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppBarRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only place attaching
    // happens. If attachToParent is true and parent is null, that addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarRecyclerBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RelativeLayout therefore fails
      // with ClassCastException before any child is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131362719;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362720;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362731;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362736;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362739;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new AppBarRecyclerBinding((RelativeLayout) rootView, contentLayout, appBar,
          recyclerView, titleText, toolbar, container);
    }
    // Lookups run in the order above and id keeps the last value set. For example, if both the
    // RecyclerView and the Toolbar are missing, the message names only the RecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
