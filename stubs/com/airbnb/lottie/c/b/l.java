// Stand-in for the animation library's shape data.
package com.airbnb.lottie.c.b;

import android.graphics.PointF;

import com.airbnb.lottie.c.a_2;

import java.util.List;

/**
 * A shape: its start point, its cubic segments and whether it is closed.
 */
public class l {
    private final PointF start;
    private final boolean closed;
    private final List<a_2> curves;

    public l(PointF start, boolean closed, List<a_2> curves) {
        this.start = start;
        this.closed = closed;
        this.curves = curves;
    }

    public List<a_2> a() {
        return curves;
    }

    public PointF b() {
        return start;
    }

    public boolean c() {
        return closed;
    }
}
