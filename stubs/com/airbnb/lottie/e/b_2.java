// Stand-in for the animation library's update listener that the bundled c_2 adds to itself.
package com.airbnb.lottie.e;

import android.animation.ValueAnimator;

/**
 * Keeps c_2's current value d in step with the animated value, and carries out the cancel that
 * c_2.e() recorded in a.
 */
class b_2 implements ValueAnimator.AnimatorUpdateListener {
    final c_2 animator;

    b_2(c_2 animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animator.a) {
            animator.a = false;
            animator.cancel();
        } else {
            animator.d = (Float) animation.getAnimatedValue();
        }
    }
}
