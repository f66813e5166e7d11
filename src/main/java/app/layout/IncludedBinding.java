/*
 * Wraps the vault tabs' header view that was inflated elsewhere, since no inflate method exists
 * here. bind looks up the message text and its two buttons once and hands them out as public
 * fields. getRoot returns the same view bind was given.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bravofen.theapplock.R;

/**
 * The vault tabs' header (include_android11_optimize): a message with a move and a dismiss button.
 */
public final class IncludedBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final Button selectButton;

  public final Button closeButton;

  private IncludedBinding(LinearLayout rootView, TextView titleText, Button selectButton,
      Button closeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.selectButton = selectButton;
    this.closeButton = closeButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in a fixed order and sets id before each lookup, so a break leaves id
   * holding the first missing view's ID. Its resource name then goes into the
   * NullPointerException. The root itself must be a LinearLayout, or the cast throws
   * ClassCastException.
   */
  public static IncludedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.android11_optimize_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.android11_optimize_yes_button;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.android11_optimize_not_now_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new IncludedBinding((LinearLayout) rootView, titleText, selectButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
