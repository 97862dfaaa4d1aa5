// Stand-in for the animation library's update listener that the bundled LottieValueAnimator adds
// to itself.
package com.airbnb.lottie.utils;

import android.animation.ValueAnimator;

/**
 * Keeps LottieValueAnimator's current value in step with the animated value, and carries out the
 * cancel that LottieValueAnimator.requestCancel() recorded.
 */
class AnimatedValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LottieValueAnimator animator;

    AnimatedValueUpdateListener(LottieValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animator.cancelRequested) {
            animator.cancelRequested = false;
            animator.cancel();
        } else {
            animator.value = (Float) animation.getAnimatedValue();
        }
    }
}
