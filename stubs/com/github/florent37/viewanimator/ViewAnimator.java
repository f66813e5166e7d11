// Stand-in for florent37 ViewAnimator: ViewAnimator.animate(views) starts a chain
// (AnimationBuilder) whose start() runs the chained effects together as real Android property
// animations (an AnimatorSet) and then calls the onStop listener.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

public class ViewAnimator {

    static final long DEFAULT_DURATION = 300L;

    private final AnimatorSet animatorSet = new AnimatorSet();

    ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    ViewAnimator start(List<Animator> animators, AnimationListener.Stop stopListener) {
        animatorSet.playTogether(animators);
        animatorSet.setDuration(DEFAULT_DURATION);
        if (stopListener != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    stopListener.onStop();
                }
            });
        }
        animatorSet.start();
        return this;
    }
}
