/*
 * Same shape as SquareLottieBinding, a SquareLayout root holding a LottieAnimationView and an
 * ImageView, but with its own layout resource and its own two child ids. inflate builds the tree
 * and passes the root to bind. bind finds both children by id and builds the binding, or throws a
 * NullPointerException naming the first missing resource.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.util.SquareLayout;

import androidx.viewbinding.ViewBindings;

public final class SquareLottieItemBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  private SquareLottieItemBinding(@NonNull SquareLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageView = imageView;
  }

  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareLottieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the SquareLayout root is what bind receives; a given parent only
    // shapes layout params.
    View root = inflater.inflate(2131558511, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareLottieItemBinding bind(@NonNull View rootView) {
    // Rewritten before each of the two lookups, so an early exit reports the one not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = 2131362693;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362694;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casting the root means any other root type throws ClassCastException here, after both
      // lookups.
      return new SquareLottieItemBinding((SquareLayout) rootView, animationView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
