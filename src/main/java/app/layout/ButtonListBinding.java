/*
 * Wraps an inflated RelativeLayout tree in typed references. inflate creates the tree, attaches it
 * only on request, and hands it to bind. bind resolves one included child through
 * IncludedBinding.bind and four plain children by id. The first lookup that returns null ends
 * binding with a NullPointerException naming that id; otherwise every reference is stored in a new
 * instance.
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

public final class ButtonListBinding {
  private final RelativeLayout rootView;

  public final IncludedBinding headerBinding;

  public final Button button;

  public final FrameLayout container;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  /**
   * The parameter order differs from the field order. bind passes arguments by position, so
   * container must come before button.
   */
  private ButtonListBinding(RelativeLayout rootView,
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

  public static ButtonListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. A true flag with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonListBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361898;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Any exception from IncludedBinding.bind propagates from here, before the remaining four
      // children are looked up.
      IncludedBinding binding_headerBinding = IncludedBinding.bind(headerBinding);

      id = 2131362479;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362480;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362481;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362483;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new ButtonListBinding((RelativeLayout) rootView, binding_headerBinding, container,
          button, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
