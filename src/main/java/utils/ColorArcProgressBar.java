/*
 * Draws a grey background arc that starts at 135 degrees and sweeps 270 clockwise, leaving the gap
 * at the bottom. The green progress arc is drawn over it with a sweep of animatedValue degrees.
 * setCurrentValues turns a value into a target sweep and animates toward it over one second,
 * redrawing each frame. Stroke widths can be changed at any time and show on the next draw.
 */
package utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc that fills to a value out of 100. animatedValue is the drawn sweep in degrees
 * and scaledValue the value it stands for (valueScale degrees per value).
 */
public class ColorArcProgressBar extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final float MAX_VALUES = 100f;

    /**
     * Starts at 0, so the first animation grows from an empty arc.
     */
    float animatedValue;
    float scaledValue;
    /**
     * 2.7 degrees per value: 50 maps to 135 degrees and 100 to the full 270.
     */
    float valueScale = SWEEP_ANGLE / MAX_VALUES;

    private final Paint bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setColor(Color.LTGRAY);
        bgArcPaint.setStrokeWidth(2);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x2e, 0xb8, 0x4b));
        progressPaint.setStrokeWidth(4);
    }

    public void setBgArcWidth(int width) {
        bgArcPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgressWidth(int width) {
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Animates the arc from its current sweep to the sweep of the given value.
     */
    public void setCurrentValues(float value) {
        // Starts from the sweep reached so far; a value of 40 targets 108 degrees.
        ValueAnimator animator = ValueAnimator.ofFloat(animatedValue, value * valueScale);
        animator.setDuration(1000);
        animator.addUpdateListener(new ArcProgressListener(this));
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the wider stroke keeps both lines inside the view; with widths 2 and 4 the inset is
        // 2.
        float inset = Math.max(bgArcPaint.getStrokeWidth(), progressPaint.getStrokeWidth()) / 2;
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, bgArcPaint);
        canvas.drawArc(arcBounds, START_ANGLE, animatedValue, false, progressPaint);
    }
}
