/*
 * Binds a layout whose root is a SquareLayout holding a LottieAnimationView and an ImageView.
 * inflate builds it and bind finds the two children by id, the animation first. Either both are
 * present and the binding is built, or a NullPointerException names the first missing resource.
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

public final class SquareLottieBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView;

  private SquareLottieBinding(@NonNull SquareLayout rootView,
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
  public static SquareLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params; attachToRoot false keeps the returned view the
    // SquareLayout root for bind's cast.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareLottieBinding bind(@NonNull View rootView) {
    // Rewritten before each of the two lookups, so an early exit reports the one not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = 2131362691;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362692;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind received the SquareLayout itself.
      return new SquareLottieBinding((SquareLayout) rootView, animationView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
