/*
 * Binds a RelativeLayout screen holding a RecyclerView, an AppBarLayout and a Toolbar. The inflate
 * overloads build it from one layout resource and pass the root to bind. bind reuses the root as
 * contentLayout and looks up the other three views by id; a missing one stops binding with a
 * NullPointerException naming that resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class RecyclerAppBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, so it and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private RecyclerAppBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, if given,
    // only shapes layout params.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Cast first, before id is assigned. It can't take the missing-id exit, but a root of
      // another type throws ClassCastException before any lookup runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131361882;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362376;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362377;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecyclerAppBarBinding((RelativeLayout) rootView, contentLayout, recyclerView,
          appBarLayout, toolbar);
    }
    // For example, if the toolbar is missing, the RecyclerView and app bar lookups succeed and the
    // message names the toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
