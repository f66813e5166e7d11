/*
 * Binds a RelativeLayout-rooted screen to sixteen public fields: the root itself as mainLayout
 * plus fifteen children. The children include a camera PreviewView, a PIN pad with indicator dots,
 * a pattern view, text views, image views and a button. inflate creates the tree and passes it to
 * bind, which looks up each child by ID in a fixed order and throws naming the first ID it cannot
 * find, so a binding exists only when every child is present. All fields are final and set once in
 * the private constructor, so callers reach views through this object instead of repeating
 * lookups.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public final class PinLockBinding {
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root as both arguments.
   */
  public final RelativeLayout mainLayout;

  public final ImageView imageView;

  public final PreviewView previewView;

  public final LinearLayout linearLayout;

  public final FrameLayout frameLayout;

  public final ImageView imageViewTwo;

  public final TextView textViewOne;

  public final TextView textViewTwo;

  public final IndicatorDots indicatorDots;

  public final Button button;

  /**
   * A child RelativeLayout found by ID, distinct from the root held in mainLayout.
   */
  public final RelativeLayout relativeLayout;

  public final TextView textViewThree;

  public final PinLockView pinLockView;

  public final TextView textViewFour;

  public final ImageView imageViewThree;

  public final PatternLockView patternLockView;

  /**
   * The parameter order must match the argument order in bind exactly. Several parameters share a
   * type (four TextViews, three ImageViews), so a swapped pair would still compile and bind the
   * wrong views.
   */
  private PinLockBinding(RelativeLayout rootView, RelativeLayout mainLayout,
      ImageView imageView, PreviewView previewView,
      LinearLayout linearLayout, FrameLayout frameLayout,
      ImageView imageViewTwo, TextView textViewOne,
      TextView textViewTwo, IndicatorDots indicatorDots, Button button,
      RelativeLayout relativeLayout, TextView textViewThree,
      PinLockView pinLockView, TextView textViewFour,
      ImageView imageViewThree, PatternLockView patternLockView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.imageView = imageView;
    this.previewView = previewView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.imageViewTwo = imageViewTwo;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.indicatorDots = indicatorDots;
    this.button = button;
    this.relativeLayout = relativeLayout;
    this.textViewThree = textViewThree;
    this.pinLockView = pinLockView;
    this.textViewFour = textViewFour;
    this.imageViewThree = imageViewThree;
    this.patternLockView = patternLockView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PinLockBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static PinLockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the call returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(2131558436, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PinLockBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, so a root of the wrong class fails with ClassCastException before any child
      // lookup.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // Assigning id before each lookup keeps it equal to the ID being searched, which the error
      // path after the block relies on.
      id = 2131362137;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362230;
      // The declared type of each local fixes the cast of the generic lookup result. A view of
      // another class under this ID raises ClassCastException rather than the missing-view error.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = 2131362261;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362262;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362263;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131362264;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131362265;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131362266;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = 2131362267;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362268;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131362269;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = 2131362270;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      id = 2131362271;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = 2131362272;
      ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several views are absent, only the earliest one is
      // named in the exception, for example imageView before previewView.
      id = 2131362472;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again here for the
      // rootView field.
      return new PinLockBinding((RelativeLayout) rootView, mainLayout, imageView, previewView,
          linearLayout, frameLayout, imageViewTwo, textViewOne, textViewTwo, indicatorDots, button,
          relativeLayout, textViewThree, pinLockView, textViewFour, imageViewThree,
          patternLockView);
    }
    // getResourceName converts the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
