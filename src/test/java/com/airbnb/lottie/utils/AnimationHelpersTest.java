/*
 * Robolectric tests in native graphics mode check the bundled animation helpers against worked
 * numbers, so Path and PathMeasure give real lengths and bounds. Small private builders make a
 * measured path, a trimmed 100-unit line and a one-curve shape. Each test compares the results
 * with hand-computed values.
 */
package com.airbnb.lottie.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The bundled animation helpers' public calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationHelpersTest {

    private static float length(Path path) {
        return new PathMeasure(path, false).getLength();
    }

    /**
     * Trims a 100-unit line from the origin in place. The asserts below show that start and end
     * act as percentages and offset as degrees: 25 to 75 with offset 90 gives 50 to 100.
     */
    private static Path trimmedLine(float start, float end, float offset) {
        Path path = new Path();
        path.lineTo(100, 0);
        Utils.applyTrimPathIfNeeded(path, new TrimPathContent(new BaseKeyframeAnimation<>(start),
                new BaseKeyframeAnimation<>(end), new BaseKeyframeAnimation<>(offset)));
        return path;
    }

    /**
     * One cubic from (0, 0) to (100, 0); closing adds the straight run back to the start.
     */
    private static Path shape(PointF cp1, PointF cp2, boolean closed) {
        Path path = new Path();
        MiscUtils.getPathFromData(new ShapeData(new PointF(0, 0), closed, Collections.singletonList(
                new CubicCurveData(cp1, cp2, new PointF(100, 0)))), path);
        return path;
    }

    @Test
    public void colourBlendAndMath() {
        assertEquals(0xFF336699, GammaEvaluator.evaluate(0f, 0xFF336699, Color.WHITE));
        assertEquals(Color.WHITE, GammaEvaluator.evaluate(1f, 0xFF336699, Color.WHITE));
        // Halfway from black to white gives 188 per channel, not the 128 of a plain average.
        assertEquals(Color.rgb(188, 188, 188), GammaEvaluator.evaluate(0.5f, Color.BLACK, Color.WHITE));
        // The float is cut toward zero first, -10.7 to -10, then wrapped into range, so -10
        // becomes 90.
        assertEquals(90, MiscUtils.floorMod(-10.7f, 100f));
        assertEquals(5, MiscUtils.clamp(9, 0, 5));
        assertEquals(0.5f, MiscUtils.clamp(-1f, 0.5f, 2f), 0f);
        // The integer lerp truncates: 10 × 0.99 = 9.9 gives 9.
        assertEquals(9, MiscUtils.lerp(0, 10, 0.99f));
        assertEquals(7.5f, MiscUtils.lerp(5f, 10f, 0.5f), 0f);
        assertEquals(7.5, MiscUtils.lerp(5.0, 10.0, 0.5), 0);
        // Triples compare as major, minor, patch, so 2.5.1 beats 2.3.9, and an equal version
        // counts as at least.
        assertTrue(Utils.isAtLeastVersion(2, 5, 1, 2, 3, 9)
                && Utils.isAtLeastVersion(2, 3, 9, 2, 3, 9));
        assertFalse(Utils.isAtLeastVersion(1, 9, 9, 2, 0, 0)
                || Utils.isAtLeastVersion(2, 3, 1, 2, 3, 9));
        Matrix scale = new Matrix();
        scale.setScale(3, 3);
        assertEquals(3f, Utils.getScale(scale), 1e-4f);
    }

    @Test
    public void valueAnimatorRangeAndSpeed() {
        LottieValueAnimator animator = new LottieValueAnimator();
        animator.setBaseDuration(1000f);
        animator.setMinValue(0.2f);
        animator.setMaxValue(0.6f);
        animator.setSpeed(2f);
        // 1000 ms × (0.6 − 0.2) / 2 = 200 ms.
        assertEquals(200, animator.getDuration());
        animator.setValue(0.4f);
        // 0.4 is halfway through the range, so play time is half of 200 ms.
        assertEquals(100, animator.getCurrentPlayTime());
        animator.setValue(5f);
        assertEquals(0.6f, animator.getValue(), 1e-4f);
        animator.setValue(-5f);
        assertEquals(0.2f, animator.getValue(), 1e-4f);
        animator.setSpeed(-2f);
        // The speed's magnitude sets the duration, so reversing it keeps 200.
        assertEquals(200, animator.getDuration());
        animator.setValue(0.5f);
        assertEquals(0.5f, animator.getValue(), 1e-4f);
        // In reverse, play time counts from the max: (0.6 − 0.5) / 0.4 × 200 = 50.
        assertEquals(50, animator.getCurrentPlayTime());
        // A bound equal to the other bound is refused.
        assertThrows(IllegalArgumentException.class, () -> animator.setMaxValue(0.2f));
        assertThrows(IllegalArgumentException.class, () -> animator.setMinValue(0.6f));
    }

    @Test
    public void pathsKeyPathsAndTrims() {
        assertEquals(100f, length(shape(new PointF(0, 0), new PointF(100, 0), false)), 0.01f);
        // Control points lifted to y = 50 bow the curve beyond its 100-unit chord.
        assertTrue(length(shape(new PointF(0, 50), new PointF(100, 50), false)) > 110f);
        // length() doesn't force-close, so the extra 100 comes from the closing segment itself.
        assertEquals(200f, length(shape(new PointF(0, 0), new PointF(100, 0), true)), 0.01f);

        List<KeyPath> found = new ArrayList<>();
        KeyPath root = new KeyPath("root");
        // At depth 1 the key expects other but the content is named dice, so nothing is collected.
        MiscUtils.resolveKeyPath(new KeyPath("root", "other"), 1, found, root, () -> "dice");
        assertTrue(found.isEmpty());
        MiscUtils.resolveKeyPath(new KeyPath("root", "dice"), 1, found, root, () -> "dice");
        assertEquals(1, found.size());

        RectF bounds = new RectF();
        trimmedLine(25f, 75f, 90f).computeBounds(bounds, true);
        assertEquals(new RectF(50, 0, 100, 0), bounds);
        assertEquals(100f, length(trimmedLine(0f, 100f, 0f)), 0.01f);
        assertTrue(trimmedLine(40f, 40f, 0f).isEmpty());
    }

    @Test
    public void valueCallback() {
        assertEquals(Integer.valueOf(7),
                new LottieValueCallback<>(7).getValueInternal(0f, 10f, 1, 2, 0.1f, 0.2f, 0.3f));
        // A null value without an override throws instead of returning null.
        assertThrows(IllegalArgumentException.class,
                () -> new LottieValueCallback<Integer>(null).getValueInternal(0f, 1f, 1, 2, 0f, 0f, 0f));
        LottieValueCallback<Float> custom = new LottieValueCallback<Float>(null) {
            @Override
            public Float getValue(LottieFrameInfo<Float> frameInfo) {
                return frameInfo.endFrame + frameInfo.overallProgress;
            }
        };
        // The arguments give endFrame 9 and overallProgress 0.5, so the override returns 9.5.
        assertEquals(9.5f, custom.getValueInternal(3f, 9f, 1f, 2f, 0.1f, 0.2f, 0.5f), 0f);
    }
}
