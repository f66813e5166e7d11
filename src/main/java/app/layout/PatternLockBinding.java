/*
 * Gives typed access to a LinearLayout tree with a pattern view and a title. inflate builds the
 * tree, attaches it on request, and calls bind. bind requires both children and throws on the
 * first one missing.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import androidx.viewbinding.ViewBindings;

public final class PatternLockBinding {
  private final LinearLayout rootView;

  public final PatternLockView patternLockView;

  public final TextView titleText;

  private PatternLockBinding(LinearLayout rootView,
      PatternLockView patternLockView, TextView titleText) {
    this.rootView = rootView;
    this.patternLockView = patternLockView;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PatternLockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a null parent works unless attachToParent is true.
    View root = inflater.inflate(2131558484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PatternLockBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131362000;
      PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = 2131362001;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found.
      return new PatternLockBinding((LinearLayout) rootView, patternLockView, titleText);
    }
    // If the pattern view is missing, the title is never checked and the message names the pattern
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
