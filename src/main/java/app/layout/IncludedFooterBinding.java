/*
 * Gives typed access to the auto-start hint, which is inflated elsewhere. bind finds the hint
 * text, the enable button and the close button once and exposes them as fields. The enable control
 * is a plain Button, while the close control must be an ImageButton.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bravofen.theapplock.R;

/**
 * The apps tab's auto-start hint (include_autostart_hint).
 */
public final class IncludedFooterBinding {
  private final LinearLayout rootView;

  public final TextView hintText;

  public final Button enableButton;

  public final ImageButton closeButton;

  private IncludedFooterBinding(LinearLayout rootView, TextView hintText, Button enableButton,
      ImageButton closeButton) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.enableButton = enableButton;
    this.closeButton = closeButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first view that is not found; id was set just before that lookup, so the
   * exception names that view's resource. When more than one is missing, only the earliest in this
   * order is reported. A root that is not a LinearLayout fails the final cast.
   */
  public static IncludedFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.autostart_hint_textview;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.autostart_enable_button;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.autostart_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new IncludedFooterBinding((LinearLayout) rootView, hintText, enableButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
