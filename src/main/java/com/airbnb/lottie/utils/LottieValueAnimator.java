/*
 * Wraps ValueAnimator so that a value in [minValue, maxValue] plays linearly at a signed speed.
 * Every setter stores its field and calls updateValues, which recomputes the duration and the
 * start and end values, then seeks back to the stored value. That is how the position survives
 * changes of range, speed or duration. setValue is the one place that maps the value to a play
 * time, and value and cancelRequested are visible to the rest of this package.
 */
package com.airbnb.lottie.utils;

import android.animation.ValueAnimator;

/**
 * Value animator that runs between a min and a max value at a given speed and allows changing
 * these parameters while keeping the current value, which {@link android.animation.ValueAnimator}
 * alone does not do.
 */
public class LottieValueAnimator extends ValueAnimator {
    /**
     * Starts at 0, so the duration stays 0 until setBaseDuration is called, and setValue skips
     * seeking until then.
     */
    private float baseDuration;                 //base duration
    private float speed = 1;             //speed of animation, negative values run backward
    float value = 0;       //current value where animation is at this moment

    private float minValue = 0;          //min value of animation

    private float maxValue = 1;      //max value of animation

    boolean cancelRequested = false;        //set when a cancel was requested

    public LottieValueAnimator() {
        setInterpolator(null); //no interpolation, linear
        addUpdateListener(new AnimatedValueUpdateListener(this));
        updateValues();
    }

    /**
     * A speed of exactly 0 counts as forward.
     */
    private boolean isReversed(){ return speed<0; } //if speed is below 0, animation is running backward

    /**
     * Force updates animation duration (with added base duration), start/end values and current value
     * in the underlying value animator.
     */
    private void updateValues(){
        // Example: base 1000, range 0..0.5 and speed 2 give 250 ms.
        setDuration((long) (baseDuration * (maxValue - minValue) / Math.abs(speed))); //duration covers the value range and is scaled by the speed
        // The animated values always run in the direction of travel, so play time 0 is the start
        // of that direction; setValue's normalization relies on this.
        setFloatValues(
                speed < 0f ? maxValue : minValue, //for backward, max value to min avalue
                speed < 0f ? minValue : maxValue    //for forward, min value to max value
        );
        // The stored value is clamped to the new range here, so narrowing the range can move it.
        // Example: value 0.8 followed by setMaxValue(0.5) leaves 0.5.
        setValue(value); //also reset current value, which in turn also forces setCurrentPlayTime() in underlying ValueAnimator
    }

    /**
     * Max must stay strictly above min, because setValue(float) divides by the width of the range.
     */
    public void setMaxValue(float maxValue) {
        // Moving the range past the current max needs the max set first. Example: going from 0..1
        // to 2..3, setMinValue(2) throws because 2 >= 1, while setMaxValue(3) followed by
        // setMinValue(2) works.
        if(maxValue <= minValue) throw new IllegalArgumentException("Max value must be greater than min value.");
        this.maxValue = maxValue;
        updateValues();
    }

    public float getValue() {
        return value;
    }

    /**
     * A negative speed reverses direction. The duration uses the speed's absolute value.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        updateValues();
    }

    /**
     * This only records the request. It does not stop the animator.
     */
    public void requestCancel(){
        cancelRequested = true;
    }

    /**
     * Min must stay strictly below max, for the same reason as in setMaxValue(float).
     */
    public void setMinValue(float minValue) {
        if(minValue >= maxValue) throw new IllegalArgumentException("Min value must be smaller then max value.");
        this.minValue = minValue;
        updateValues();
    }

    /**
     * Clamps and stores the value, then seeks the animator to the matching play time. Example:
     * range 0..1 running backward with value 0.25 gives normalized 0.75, so the time is 0.75 ×
     * duration.
     */
    public void setValue(float currentValue) {
        currentValue = MiscUtils.clamp(currentValue, minValue, maxValue);           //make sure current value is inside current boundaries
        this.value = currentValue;
        float normalizedValue = isReversed()? maxValue - currentValue : currentValue - minValue; //normalenize current value to begin at 0 in the selected direction
        normalizedValue /= Math.abs(maxValue - minValue);                                        //normalize current value to range 0..1

        // While the duration is 0 the seek is skipped and only value is updated.
        if(getDuration() > 0) {
            setCurrentPlayTime(Math.round(getDuration() * normalizedValue));
        }
    }

    public void setBaseDuration(float baseDuration) {
        this.baseDuration = baseDuration;
        updateValues();
    }

    /**
     * Starts the animator, then seeks to the start of the range in the current direction: max when
     * running backward, min otherwise.
     */
    public void playAnimation(){
        // start() runs first and the seek follows it, so play begins at the start of the current
        // direction whatever value held before.
        start();
        setValue(isReversed()? maxValue : minValue);
    }

    public void endAnimation(){
        end();
    }

    public float getSpeed() {
        return speed;
    }
}
