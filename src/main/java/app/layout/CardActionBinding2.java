/*
 * Binds a CardView root and its four required children to typed fields, through bind only. With no
 * inflate method, callers pass a tree that is already inflated, as MainContentBinding.bind does
 * with its header. rootView has no getter, so cardView is the public handle to the same root.
 */
package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class CardActionBinding2 {
  private final CardView rootView;

  public final CardView cardView;

  public final TextView descriptionText;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleText;

  private CardActionBinding2(CardView rootView, Button primaryButton,
      CardView cardView, Button secondaryButton, TextView titleText,
      TextView descriptionText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.cardView = cardView;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public static CardActionBinding2 bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361847;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A missing primaryButton is therefore reported even
      // when the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = 2131361849;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362041;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362042;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new CardActionBinding2((CardView) rootView, primaryButton, cardView, secondaryButton,
          titleText, descriptionText);
    }
    // The message uses the resource name of id. For example, with primaryButton present and
    // titleText missing, it names titleText's id and descriptionText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
