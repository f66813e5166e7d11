/*
 * Binds a RelativeLayout screen with a Toolbar, a title TextView and three Buttons. Both inflate
 * overloads build it from one layout resource and hand the root to bind. bind looks up the five
 * children by id in order and constructs the binding only when all are found; otherwise a
 * NullPointerException names the first missing resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

public final class ToolbarDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView titleText;

  private ToolbarDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Toolbar toolbar, @NonNull Button thirdButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDialogBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so after an early exit it holds the id that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = 2131361806;
      // A view of another type under this id throws ClassCastException; a missing one leads to the
      // exit below.
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361807;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131361808;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131361809;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131361810;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three Buttons are passed in constructor order, and the types alone cannot catch a swap
      // among them. The root cast requires a RelativeLayout.
      return new ToolbarDialogBinding((RelativeLayout) rootView, firstButton, secondButton, toolbar,
          thirdButton, titleText);
    }
    // For example, a layout lacking the title passes four lookups and reports the title's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
