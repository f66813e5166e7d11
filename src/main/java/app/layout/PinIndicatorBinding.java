/*
 * Binds a LinearLayout tree with indicator dots, a PIN entry view and a title. inflate builds the
 * tree, attaches it only on request, and calls bind. bind checks the three children in order,
 * reuses the root as contentLayout, and throws on the first child it cannot find.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import androidx.viewbinding.ViewBindings;

public final class PinIndicatorBinding {
  private final LinearLayout rootView;

  public final IndicatorDots indicatorDots;

  /**
   * The same object as the root, taken by casting it in bind.
   */
  public final LinearLayout contentLayout;

  public final PinLockView pinLockView;

  public final TextView titleText;

  private PinIndicatorBinding(LinearLayout rootView,
      IndicatorDots indicatorDots, LinearLayout contentLayout,
      PinLockView pinLockView, TextView titleText) {
    this.rootView = rootView;
    this.indicatorDots = indicatorDots;
    this.contentLayout = contentLayout;
    this.pinLockView = pinLockView;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PinIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only addView attaches the tree, so a null parent fails there only when attachToParent is
    // true.
    View root = inflater.inflate(2131558487, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinIndicatorBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362158;
      IndicatorDots indicatorDots = (IndicatorDots) ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      // This cast follows the indicatorDots check. A root of the wrong type is reported only after
      // the first child is found, and before pinLockView is looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362160;
      PinLockView pinLockView = (PinLockView) ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      id = 2131362423;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PinIndicatorBinding((LinearLayout) rootView, indicatorDots, contentLayout,
          pinLockView, titleText);
    }
    // The ids are set in order before each lookup. For example, if the PIN view and the title are
    // both missing, the message names the PIN view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
