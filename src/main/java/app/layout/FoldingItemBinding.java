/*
 * Gives typed access to a card built around a FoldingCell with three image buttons, a NiceSpinner,
 * a SwitchCompat, text views and layouts. inflate builds the card from its layout resource and
 * passes the root to bind. bind finds twelve child views by id in order and only then constructs
 * the binding, so either every field is set or binding fails with a NullPointerException naming
 * the first missing resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.ramotion.foldingcell.FoldingCell;

import org.angmarch.views.NiceSpinner;

import androidx.viewbinding.ViewBindings;

public final class FoldingItemBinding {
  /**
   * The card view passed to bind; getRoot returns it, while the other fields are children found
   * beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NiceSpinner spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FoldingCell foldingCell;

  @NonNull
  public final ImageButton thirdButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as SwitchCompat, so a platform Switch under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  private FoldingItemBinding(@NonNull CardView rootView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull LinearLayout contentLayout,
      @NonNull NiceSpinner spinner, @NonNull TextView titleText, @NonNull FoldingCell foldingCell,
      @NonNull ImageButton thirdButton, @NonNull TextView subtitleText,
      @NonNull SwitchCompat switchToggle, @NonNull TextView detailText,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.spinner = spinner;
    this.titleText = titleText;
    this.foldingCell = foldingCell;
    this.thirdButton = thirdButton;
    this.subtitleText = subtitleText;
    this.switchToggle = switchToggle;
    this.detailText = detailText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. attachToRoot false keeps the card root as the
    // result, and attaching is left to the next step.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldingItemBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so it always holds the id of the view being sought when the
    // block is left early.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = 2131362636;
      // Searches under the root. A view of another type throws ClassCastException, and a missing
      // one takes the missing-id exit.
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362637;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362638;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362639;
      NiceSpinner spinner = (NiceSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131362640;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362641;
      // The fold widget is a child of the card, not the root, and is checked like any other view.
      FoldingCell foldingCell = (FoldingCell) ViewBindings.findChildViewById(rootView, id);
      if (foldingCell == null) {
        break missingId;
      }

      id = 2131362642;
      ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362643;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362644;
      SwitchCompat switchToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = 2131362645;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362647;
      RelativeLayout leftLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362648;
      RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Reached only with all twelve views present. The root must be a CardView for the cast, and
      // arguments follow constructor order, which the types alone cannot check among same-typed
      // neighbours.
      return new FoldingItemBinding((CardView) rootView, firstButton, secondButton, contentLayout,
          spinner, titleText, foldingCell, thirdButton, subtitleText, switchToggle, detailText,
          leftLayout, rightLayout);
    }
    // For example, a layout without the switch passes eight lookups and reports the switch's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
