/*
 * Gives typed access to the views of a card whose root is a CardView. Its only factory, bind,
 * looks up seven child views by resource id in a fixed order, casts each to its declared type and
 * passes them with the root to the private constructor. The first id that isn't found ends binding
 * with a NullPointerException naming that resource. All fields are final, so a binding keeps
 * pointing at the tree it was bound to.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardActionBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View, so bind applies no cast and any widget with that id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerText;

  private CardActionBinding(@NonNull CardView rootView, @NonNull Button primaryButton,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull View divider, @NonNull Button secondaryButton,
      @NonNull RelativeLayout footerLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the block can name whichever id failed.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = 2131362459;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362460;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362461;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362477;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362685;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362686;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362687;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views. The root cast throws ClassCastException
      // unless bind was given the card itself rather than some container.
      return new CardActionBinding((CardView) rootView, primaryButton, contentLayout, titleText,
          divider, secondaryButton, footerLayout, footerText);
    }
    // For example, if the footer text is absent, six lookups succeed, id still holds the footer
    // text's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
