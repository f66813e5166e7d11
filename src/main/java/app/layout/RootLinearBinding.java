/*
 * Wraps an inflated LinearLayout that has no required children. inflate creates it and attaches it
 * on request, and bind only checks for null and casts.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class RootLinearBinding {
  private final LinearLayout rootView;

  private RootLinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RootLinearBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootLinearBinding bind(View rootView) {
    // With no child lookups, this null check is the only validation. A root that is not a
    // LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearBinding((LinearLayout) rootView);
  }
}
