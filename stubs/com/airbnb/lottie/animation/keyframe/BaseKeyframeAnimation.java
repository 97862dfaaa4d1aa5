// Stand-in for the animation library's keyframe animation: here it only holds a current value.
package com.airbnb.lottie.animation.keyframe;

/**
 * An animation and its current value.
 */
public class BaseKeyframeAnimation<K, A> {
    private final A value;

    public BaseKeyframeAnimation(A value) {
        this.value = value;
    }

    /** The current value. */
    public A getValue() {
        // The value is fixed here, whereas Lottie's interpolates keyframes at the current
        // progress.
        return value;
    }
}
