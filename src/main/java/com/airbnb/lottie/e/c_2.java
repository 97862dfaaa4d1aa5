package com.airbnb.lottie.e;

import android.animation.ValueAnimator;

/**
 * Value animator that runs between a min and a max value at a given speed and allows changing
 * these parameters while keeping the current value, which {@link android.animation.ValueAnimator}
 * alone does not do.
 */
public class c_2 extends ValueAnimator {
    private float b;                 //base duration
    private float c = 1;             //speed of animation, negative values run backward
    float d = 0;       //current value where animation is at this moment

    private float e = 0;          //min value of animation

    private float f = 1;      //max value of animation

    boolean a = false;        //set when a cancel was requested

    public c_2() {
        setInterpolator(null); //no interpolation, linear
        addUpdateListener(new b_2(this));
        g();
    }

    private boolean f(){ return c<0; } //if speed is below 0, animation is running backward

    /**
     * Force updates animation duration (with added base duration), start/end values and current value
     * in the underlying value animator.
     */
    private void g(){
        // Example: base 1000, range 0..0.5 and speed 2 give 250 ms.
        setDuration((long) (b * (f - e) / Math.abs(c))); //duration covers the value range and is scaled by the speed
        setFloatValues(
                c < 0f ? f : e, //for backward, max value to min avalue
                c < 0f ? e : f    //for forward, min value to max value
        );
        e(d); //also reset current value, which in turn also forces setCurrentPlayTime() in underlying ValueAnimator
    }

    /**
     * Max must stay strictly above min, because e(float) divides by the width of the range.
     */
    public void b(float maxValue) {
        if(maxValue <= e) throw new IllegalArgumentException("Max value must be greater than min value.");
        this.f = maxValue;
        g();
    }

    public float c() {
        return d;
    }

    /**
     * A negative speed reverses direction. The duration uses the speed's absolute value.
     */
    public void d(float speed) {
        this.c = speed;
        g();
    }

    /**
     * This only records the request in a. It does not stop the animator.
     */
    public void e(){
        a = true;
    }

    /**
     * Min must stay strictly below max, for the same reason as in b(float).
     */
    public void c(float minValue) {
        if(minValue >= f) throw new IllegalArgumentException("Min value must be smaller then max value.");
        this.e = minValue;
        g();
    }

    /**
     * Clamps and stores the value, then seeks the animator to the matching play time. Example:
     * range 0..1 running backward with value 0.25 gives normalized 0.75, so the time is 0.75 ×
     * duration.
     */
    public void e(float currentValue) {
        currentValue = e_2.a(currentValue, e, f);           //make sure current value is inside current boundaries
        this.d = currentValue;
        float normalizedValue = f()? f - currentValue : currentValue - e; //normalenize current value to begin at 0 in the selected direction
        normalizedValue /= Math.abs(f - e);                                        //normalize current value to range 0..1

        // While the duration is 0 the seek is skipped and only d is updated.
        if(getDuration() > 0) {
            setCurrentPlayTime(Math.round(getDuration() * normalizedValue));
        }
    }

    public void a(float baseDuration) {
        this.b = baseDuration;
        g();
    }

    /**
     * Starts the animator, then seeks to the start of the range in the current direction: max when
     * running backward, min otherwise.
     */
    public void d(){
        start();
        e(f()? f : e);
    }

    public void a(){
        end();
    }

    public float b() {
        return c;
    }
}
