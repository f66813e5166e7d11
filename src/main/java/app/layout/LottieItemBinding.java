/*
 * Gives typed access to a RelativeLayout tree holding an animation view, an icon, an inner layout
 * and two text views. inflate builds the tree, attaches it only on request, and calls bind. bind
 * looks up each child by id and throws on the first absence. The result holds only final
 * references.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

public final class LottieItemBinding {
  private final RelativeLayout rootView;

  public final LottieAnimationView animationView;

  public final ImageView icon;

  public final RelativeLayout contentLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The parameter order is not the lookup order. bind finds icon first but passes animationView
   * first, so a reorder here must be mirrored in the call at the end of bind.
   */
  private LottieItemBinding(RelativeLayout rootView,
      LottieAnimationView animationView, ImageView icon,
      RelativeLayout contentLayout, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LottieItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only addView does, and only when attachToParent is true, where
    // a null parent throws NullPointerException.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieItemBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131361909;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361910;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361911;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361913;
      // The cast to LottieAnimationView applies to whatever view has this id. A view of another
      // type throws ClassCastException rather than the missing-view error.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361914;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LottieItemBinding((RelativeLayout) rootView, animationView, icon, contentLayout,
          subtitleText, titleText);
    }
    // Reached only through a break. id still holds the first missing child's id, because the ids
    // are set in ascending order just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
