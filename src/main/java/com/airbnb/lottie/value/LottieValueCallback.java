/*
 * Supplies the value for an animated property: either a fixed value given to the constructor or
 * one a subclass computes from frame data. getValueInternal fills the shared frameInfo and hands
 * it to getValue, and setAnimation stores the animation this callback is attached to.
 */
package com.airbnb.lottie.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class LottieValueCallback<T> {

    /**
     * Null until setAnimation is called.
     */
    BaseKeyframeAnimation<?, ?> animation;
    private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
    protected T value = null;

    public LottieValueCallback(T value) {
        this.value = value;
    }

    /**
     * Override this for more control.
     *
     * @param frameInfo frame data (start/end frames and values, keyframe progress and overall progress)
     *                  that can be used to calculate the value.
     */
    public T getValue(LottieFrameInfo<T> frameInfo) {
        // A subclass that overrides getValue skips this check, so a null constructor value is
        // allowed there.
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return value;
    }

    /**
     * One LottieFrameInfo instance is reused for every call, so the frameInfo passed to getValue is
     * overwritten by the next call.
     */
    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
                                        float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        // The fields are filled before getValue runs, so an override sees this frame's data.
        frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress);
        return getValue(frameInfo);
    }

    public final void setAnimation(BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}
