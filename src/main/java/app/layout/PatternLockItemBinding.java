/*
 * Wraps a LinearLayout tree holding a pattern view and a title. inflate produces the tree,
 * attaches it only when asked, and passes it to bind. bind fails with a NullPointerException at
 * the first required child it cannot find.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import androidx.viewbinding.ViewBindings;

public final class PatternLockItemBinding {
  private final LinearLayout rootView;

  public final PatternLockView patternLockView;

  public final TextView titleText;

  private PatternLockItemBinding(LinearLayout rootView,
      PatternLockView patternLockView, TextView titleText) {
    this.rootView = rootView;
    this.patternLockView = patternLockView;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PatternLockItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PatternLockItemBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362421;
      PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = 2131362422;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only after both lookups pass.
      return new PatternLockItemBinding((LinearLayout) rootView, patternLockView, titleText);
    }
    // id holds whichever lookup broke out first: the pattern view's id if both children are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
