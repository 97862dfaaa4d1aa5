package com.airbnb.lottie.f;

public class b_2<T> {

    com.airbnb.lottie.a.b.a_2<?, ?> b;
    private final a_2<T> a = new a_2<>();
    protected T c = null;

    public b_2(T value) {
        this.c = value;
    }

    /**
     * Override this for more control.
     *
     * @param frameInfo frame data (start/end frames and values, keyframe progress and overall progress)
     *                  that can be used to calculate the value.
     */
    public T a(a_2<T> frameInfo) {
        if (c == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return c;
    }

    /**
     * One a_2 instance is reused for every call, so the frameInfo passed to a(a_2) is overwritten
     * by the next call.
     */
    public final T a(float startFrame, float endFrame, T startValue, T endValue,
                                        float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        a.a(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return a(a);
    }

    public final void a(com.airbnb.lottie.a.b.a_2<?, ?> animation) {
        this.b = animation;
    }
}
