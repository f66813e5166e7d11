// Stand-in for florent37 ViewAnimator's AnimationListener: callbacks of an animation (only Stop,
// which runs when the animation has ended).
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
