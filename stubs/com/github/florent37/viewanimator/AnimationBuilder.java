// Stand-in for florent37 ViewAnimator's AnimationBuilder: collects property animations for the
// views given to ViewAnimator.animate (translationX, a slide-in from the left that also fades in)
// and an onStop listener; start() runs them.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private AnimationListener.Stop stopListener;

    AnimationBuilder(View... views) {
        this.views = views == null ? new View[0] : views;
    }

    public AnimationBuilder translationX(float... x) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x));
        }
        return this;
    }

    /** Slides each view in from its own width to the left of its place, fading it in. */
    public AnimationBuilder slideLeftIn() {
        for (View view : views) {
            // A view that has only just been made visible may not be laid out yet.
            float distance = view.getWidth() > 0
                    ? view.getWidth()
                    : view.getResources().getDisplayMetrics().widthPixels;
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -distance, 0f));
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        }
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        return new ViewAnimator().start(new ArrayList<>(animators), stopListener);
    }
}
