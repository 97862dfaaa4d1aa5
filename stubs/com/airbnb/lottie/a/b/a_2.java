// Stand-in for the animation library's keyframe animation: here it only holds a current value.
package com.airbnb.lottie.a.b;

/**
 * An animation and its current value.
 */
public class a_2<K, A> {
    private final A value;

    public a_2(A value) {
        this.value = value;
    }

    /** The current value. */
    public A d() {
        return value;
    }
}
