/*
 * Binds a RelativeLayout root to four required children, an AppBarLayout, a RecyclerView, a
 * Toolbar and a FrameLayout, and also exposes the root as contentLayout. Both inflate overloads
 * end in bind, which resolves the children in that order and throws NullPointerException naming
 * the first absent ID.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class RelativeAppBarBinding {
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, stored under a second, public name.
   */
  public final RelativeLayout contentLayout;

  public final AppBarLayout appBarLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final FrameLayout frameLayout;

  private RelativeAppBarBinding(RelativeLayout rootView,
      RelativeLayout contentLayout, AppBarLayout appBarLayout,
      RecyclerView recyclerView, Toolbar toolbar,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so no container layout params are applied.
   */
  public static RelativeAppBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeAppBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns this root and not the parent. Attachment
    // happens below when it is asked for.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeAppBarBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Fails fast with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = 2131362633;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362634;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362646;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362651;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new RelativeAppBarBinding((RelativeLayout) rootView, contentLayout, appBarLayout,
          recyclerView, toolbar, frameLayout);
    }
    // If the app bar and the toolbar are both absent, the app bar's ID is reported, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
