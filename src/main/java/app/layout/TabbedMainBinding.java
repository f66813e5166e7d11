/*
 * Binds a RelativeLayout root to a CoordinatorLayout, a LinearLayout, a FloatingActionButton, an
 * AppBarLayout, a TabLayout, a Toolbar and a ViewPager found by ID, and also exposes the root
 * itself as relativeLayout. inflate creates the tree and calls bind, which checks the children in
 * a fixed order and throws naming the first absent ID, so an instance exists only when all seven
 * are found. The root cast sits between the lookups, and that position decides which error a
 * malformed tree raises.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class TabbedMainBinding {
  private final RelativeLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout linearLayout;

  public final FloatingActionButton floatingActionButton;

  /**
   * The same object as rootView, not a separate child, because bind passes the cast root for both.
   */
  public final RelativeLayout relativeLayout;

  public final AppBarLayout appBarLayout;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  private TabbedMainBinding(RelativeLayout rootView,
      CoordinatorLayout coordinatorLayout, LinearLayout linearLayout,
      FloatingActionButton floatingActionButton, RelativeLayout relativeLayout,
      AppBarLayout appBarLayout, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.floatingActionButton = floatingActionButton;
    this.relativeLayout = relativeLayout;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TabbedMainBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  public static TabbedMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the root, which bind needs; a parent, if
    // present, still supplies layout params.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabbedMainBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it holding the ID that failed.
      id = 2131361877;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = 2131362282;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362283;
      // The declared type sets the cast for the generic lookup result, so a view of another class
      // under this ID throws ClassCastException.
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // This cast comes after the first three lookups, so a wrong root type is reported only if
      // those three children exist. If one of them is missing, NullPointerException is raised
      // first.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131362285;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362286;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362287;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362288;
      // The final lookup; reaching the return below means all seven children were found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabbedMainBinding((RelativeLayout) rootView, coordinatorLayout, linearLayout,
          floatingActionButton, relativeLayout, appBarLayout, tabLayout, toolbar, viewPager);
    }
    // For example, with both tabLayout and toolbar absent, tabLayout's ID is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
