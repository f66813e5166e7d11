/*
 * Wraps the battery panel, which is inflated elsewhere. The panel's single battery button is found
 * once and kept as a field.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.bravofen.theapplock.R;

/**
 * The apps tab's battery panel (include_battery_panel).
 */
public final class IncludedPanelBinding {
  private final LinearLayout rootView;

  public final Button batteryButton;

  private IncludedPanelBinding(LinearLayout rootView, Button batteryButton) {
    this.rootView = rootView;
    this.batteryButton = batteryButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one view to find, no labelled block is needed. A missing button throws at once with
   * its resource name, and a root that is not a LinearLayout fails the cast.
   */
  public static IncludedPanelBinding bind(View rootView) {
    int id = R.id.battery_optimization_button;
    Button batteryButton = ViewBindings.findChildViewById(rootView, id);
    if (batteryButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new IncludedPanelBinding((LinearLayout) rootView, batteryButton);
  }
}
