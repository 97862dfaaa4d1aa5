package com.airbnb.lottie.e;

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

import com.airbnb.lottie.a.a.v;
import com.airbnb.lottie.c.b.l;
import com.airbnb.lottie.f.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 13: the bundled animation helpers' public calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationHelpersTest {

    private static float length(Path path) {
        return new PathMeasure(path, false).getLength();
    }

    private static Path trimmedLine(float start, float end, float offset) {
        Path path = new Path();
        path.lineTo(100, 0);
        f_2.a(path, new v(new com.airbnb.lottie.a.b.a_2<>(start), new com.airbnb.lottie.a.b.a_2<>(end),
                new com.airbnb.lottie.a.b.a_2<>(offset)));
        return path;
    }

    private static Path shape(PointF cp1, PointF cp2, boolean closed) {
        Path path = new Path();
        e_2.a(new l(new PointF(0, 0), closed, Collections.singletonList(
                new com.airbnb.lottie.c.a_2(cp1, cp2, new PointF(100, 0)))), path);
        return path;
    }

    @Test
    public void colourBlendAndMath() {
        assertEquals(0xFF336699, a_2.a(0f, 0xFF336699, Color.WHITE));
        assertEquals(Color.WHITE, a_2.a(1f, 0xFF336699, Color.WHITE));
        assertEquals(Color.rgb(188, 188, 188), a_2.a(0.5f, Color.BLACK, Color.WHITE));
        assertEquals(90, e_2.a(-10.7f, 100f));
        assertEquals(5, e_2.a(9, 0, 5));
        assertEquals(0.5f, e_2.a(-1f, 0.5f, 2f), 0f);
        assertEquals(9, e_2.a(0, 10, 0.99f));
        assertEquals(7.5f, e_2.b(5f, 10f, 0.5f), 0f);
        assertEquals(7.5, e_2.a(5.0, 10.0, 0.5), 0);
        assertTrue(f_2.a(2, 5, 1, 2, 3, 9) && f_2.a(2, 3, 9, 2, 3, 9));
        assertFalse(f_2.a(1, 9, 9, 2, 0, 0) || f_2.a(2, 3, 1, 2, 3, 9));
        Matrix scale = new Matrix();
        scale.setScale(3, 3);
        assertEquals(3f, f_2.a(scale), 1e-4f);
    }

    @Test
    public void valueAnimatorRangeAndSpeed() {
        c_2 animator = new c_2();
        animator.a(1000f);
        animator.c(0.2f);
        animator.b(0.6f);
        animator.d(2f);
        assertEquals(200, animator.getDuration());
        animator.e(0.4f);
        assertEquals(100, animator.getCurrentPlayTime());
        animator.e(5f);
        assertEquals(0.6f, animator.c(), 1e-4f);
        animator.e(-5f);
        assertEquals(0.2f, animator.c(), 1e-4f);
        animator.d(-2f);
        assertEquals(200, animator.getDuration());
        animator.e(0.5f);
        assertEquals(0.5f, animator.c(), 1e-4f);
        assertEquals(50, animator.getCurrentPlayTime());
        assertThrows(IllegalArgumentException.class, () -> animator.b(0.2f));
        assertThrows(IllegalArgumentException.class, () -> animator.c(0.6f));
    }

    @Test
    public void pathsKeyPathsAndTrims() {
        assertEquals(100f, length(shape(new PointF(0, 0), new PointF(100, 0), false)), 0.01f);
        assertTrue(length(shape(new PointF(0, 50), new PointF(100, 50), false)) > 110f);
        assertEquals(200f, length(shape(new PointF(0, 0), new PointF(100, 0), true)), 0.01f);

        List<com.airbnb.lottie.c.e_2> found = new ArrayList<>();
        com.airbnb.lottie.c.e_2 root = new com.airbnb.lottie.c.e_2("root");
        e_2.a(new com.airbnb.lottie.c.e_2("root", "other"), 1, found, root, () -> "dice");
        assertTrue(found.isEmpty());
        e_2.a(new com.airbnb.lottie.c.e_2("root", "dice"), 1, found, root, () -> "dice");
        assertEquals(1, found.size());

        RectF bounds = new RectF();
        trimmedLine(25f, 75f, 90f).computeBounds(bounds, true);
        assertEquals(new RectF(50, 0, 100, 0), bounds);
        assertEquals(100f, length(trimmedLine(0f, 100f, 0f)), 0.01f);
        assertTrue(trimmedLine(40f, 40f, 0f).isEmpty());
    }

    @Test
    public void valueCallback() {
        assertEquals(Integer.valueOf(7), new b_2<>(7).a(0f, 10f, 1, 2, 0.1f, 0.2f, 0.3f));
        assertThrows(IllegalArgumentException.class, () -> new b_2<Integer>(null).a(0f, 1f, 1, 2, 0f, 0f, 0f));
        b_2<Float> custom = new b_2<Float>(null) {
            @Override
            public Float a(com.airbnb.lottie.f.a_2<Float> frameInfo) {
                return frameInfo.endFrame + frameInfo.overallProgress;
            }
        };
        assertEquals(9.5f, custom.a(3f, 9f, 1f, 2f, 0.1f, 0.2f, 0.5f), 0f);
    }
}
