/*
 * Binds a CoordinatorLayout tree made of four plain children and four included layouts. inflate
 * builds the tree detached, adds it to the parent on request, and calls bind. bind walks the eight
 * ids in order, wrapping each included view in its own binding through that binding's bind. It
 * throws a NullPointerException naming the first id whose view is absent. Nested binds run while
 * the walk is still in progress, so their failures can stop it before later ids are checked. Once
 * built, the object only stores the references.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class MainContentBinding {
  private final CoordinatorLayout rootView;

  /**
   * Comes from CardActionBinding2.bind, so the included header must itself be a CardView with its
   * four required children.
   */
  public final CardActionBinding2 headerBinding;

  public final FrameLayout container;

  public final FloatingActionButton fab;

  public final IncludedPanelBinding panelBinding;

  public final RecyclerView recyclerView;

  public final LinearLayout footerLayout;

  public final CardActionBinding listBinding;

  public final IncludedFooterBinding footerBinding;

  private MainContentBinding(CoordinatorLayout rootView,
      CardActionBinding2 headerBinding, FrameLayout container,
      FloatingActionButton fab, IncludedPanelBinding panelBinding,
      RecyclerView recyclerView, LinearLayout footerLayout,
      CardActionBinding listBinding, IncludedFooterBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.container = container;
    this.fab = fab;
    this.panelBinding = panelBinding;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.listBinding = listBinding;
    this.footerBinding = footerBinding;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MainContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only addView attaches the tree, and only when attachToParent is true; a null parent with a
    // true flag throws NullPointerException.
    View root = inflater.inflate(2131558483, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainContentBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361850;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // A failure in this nested bind throws before container, fab and the rest are checked. Its
      // message names an id from the header's own children, not one of this layout's ids.
      CardActionBinding2 binding_headerBinding = CardActionBinding2.bind(headerBinding);

      id = 2131361912;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131361918;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131361943;
      View panelBinding = ViewBindings.findChildViewById(rootView, id);
      if (panelBinding == null) {
        break missingId;
      }
      // The found panel view is passed to IncludedPanelBinding.bind; anything it throws ends this
      // bind before recyclerView is looked up.
      IncludedPanelBinding binding_panelBinding = IncludedPanelBinding.bind(panelBinding);

      id = 2131362154;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362227;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362476;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      // The found view goes to CardActionBinding.bind, which is a different class from the
      // CardActionBinding2 used for the header.
      CardActionBinding binding_listBinding = CardActionBinding.bind(listBinding);

      id = 2131362750;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // Last of the four nested binds; its result is stored as footerBinding. footerLayout above
      // is a separate plain LinearLayout.
      IncludedFooterBinding binding_footerBinding = IncludedFooterBinding.bind(footerBinding);

      return new MainContentBinding((CoordinatorLayout) rootView, binding_headerBinding, container,
          fab, binding_panelBinding, recyclerView, footerLayout, binding_listBinding,
          binding_footerBinding);
    }
    // Only the outer ids land here. Errors raised inside nested binds never return to this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
