/*
 * Gives typed access to a LinearLayout tree with a title, indicator dots and a PIN entry view.
 * inflate creates the tree, attaches it on request, and delegates to bind. bind resolves the three
 * children, reuses the root as contentLayout, and throws on the first absent child.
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

public final class PinLockBinding2 {
  private final LinearLayout rootView;

  /**
   * The same view as the root; bind sets it by casting, not by lookup.
   */
  public final LinearLayout contentLayout;

  public final IndicatorDots indicatorDots;

  public final PinLockView pinLockView;

  public final TextView titleText;

  private PinLockBinding2(LinearLayout rootView, LinearLayout contentLayout,
      IndicatorDots indicatorDots, PinLockView pinLockView,
      TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.indicatorDots = indicatorDots;
    this.pinLockView = pinLockView;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PinLockBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131558485, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinLockBinding2 bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The title is checked first here even though it is the last constructor argument. A missing
      // title is reported before the other children are examined.
      id = 2131362002;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362155;
      IndicatorDots indicatorDots = (IndicatorDots) ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      // The cast runs after two successful lookups, so a wrong root type surfaces only once the
      // title and the dots are found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362157;
      PinLockView pinLockView = (PinLockView) ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      return new PinLockBinding2((LinearLayout) rootView, contentLayout, indicatorDots, pinLockView,
          titleText);
    }
    // id still holds the failing lookup's value, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
