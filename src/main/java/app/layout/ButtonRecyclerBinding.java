/*
 * Binds a RelativeLayout tree to typed fields. inflate produces the tree, attaches it only when
 * attachToParent is true, and delegates to bind. bind wraps one included child with
 * IncludedBinding.bind and finds four more by id, stopping at the first missing one with a
 * NullPointerException that carries its resource name. All state is the set of final references
 * fixed at construction.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ButtonRecyclerBinding {
  private final RelativeLayout rootView;

  public final IncludedBinding headerBinding;

  public final Button button;

  public final FrameLayout container;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  /**
   * Arguments are matched by position, not by name. Keep this order (container before button) in
   * step with the call at the end of bind.
   */
  private ButtonRecyclerBinding(RelativeLayout rootView,
      IncludedBinding headerBinding, FrameLayout container,
      Button button, LinearLayout contentLayout,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.button = button;
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ButtonRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and only then added to the parent, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonRecyclerBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361900;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The included view is handed to IncludedBinding.bind; if that call throws, the container,
      // button, contentLayout and recyclerView lookups never run.
      IncludedBinding binding_headerBinding = IncludedBinding.bind(headerBinding);

      id = 2131362699;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362700;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362701;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362703;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all five checks, so a wrong root type only surfaces
      // when every child was found.
      return new ButtonRecyclerBinding((RelativeLayout) rootView, binding_headerBinding, container,
          button, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
