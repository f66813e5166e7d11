/*
 * Gives typed access to a card holding a FoldingCell, two NiceSpinners, image buttons, images,
 * text views and two RelativeLayouts. inflate builds the card from its layout resource and hands
 * the root to bind, which looks up fifteen child views by id one after another, then builds the
 * binding in one constructor call. Because construction comes only after every lookup, a layout
 * missing any view yields no binding at all, just a NullPointerException naming the first missing
 * resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ramotion.foldingcell.FoldingCell;

import org.angmarch.views.NiceSpinner;

import androidx.viewbinding.ViewBindings;

public final class FoldingCardBinding {
  /**
   * The card itself, set from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as the library spinner class, so the layout must use that class or a subclass under this
   * id.
   */
  @NonNull
  public final NiceSpinner spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NiceSpinner secondSpinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * The folding widget found by id inside the card, separate from the CardView root.
   */
  @NonNull
  public final FoldingCell foldingCell;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  private FoldingCardBinding(@NonNull CardView rootView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull ImageView iconImage,
      @NonNull NiceSpinner spinner, @NonNull TextView titleText,
      @NonNull NiceSpinner secondSpinner, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull FoldingCell foldingCell,
      @NonNull TextView detailText, @NonNull TextView valueText, @NonNull ImageView thumbnail,
      @NonNull TextView footerText, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconImage = iconImage;
    this.spinner = spinner;
    this.titleText = titleText;
    this.secondSpinner = secondSpinner;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.foldingCell = foldingCell;
    this.detailText = detailText;
    this.valueText = valueText;
    this.thumbnail = thumbnail;
    this.footerText = footerText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always choose the parent and whether to
   * attach.
   */
  @NonNull
  public static FoldingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while attachToRoot false keeps the returned
    // view the card root, which bind then casts to CardView.
    View root = inflater.inflate(2131558513, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldingCardBinding bind(@NonNull View rootView) {
    // Holds the id in progress; each lookup rewrites it, so after the block it names the view that
    // was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = 2131362722;
      // Each lookup searches under the root. A hit of the wrong type throws ClassCastException
      // here, while a miss leads to the missing-id exit.
      ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362723;
      ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362724;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362725;
      NiceSpinner spinner = (NiceSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131362726;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362727;
      NiceSpinner secondSpinner = (NiceSpinner) ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = 2131362728;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362729;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362730;
      // Cast to FoldingCell, so a plain layout under this id fails here rather than later at use.
      FoldingCell foldingCell = (FoldingCell) ViewBindings.findChildViewById(rootView, id);
      if (foldingCell == null) {
        break missingId;
      }

      id = 2131362732;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362733;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362734;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362735;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362737;
      RelativeLayout leftLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362738;
      RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The argument order must match the
      // constructor's parameter order, since several neighbours share a type and swapping two
      // TextViews would still type-check.
      return new FoldingCardBinding((CardView) rootView, firstButton, secondButton, iconImage,
          spinner, titleText, secondSpinner, subtitleText, captionText, foldingCell, detailText,
          valueText, thumbnail, footerText, leftLayout, rightLayout);
    }
    // For example, if only the right layout is missing, fourteen lookups succeed and the message
    // names that last id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
