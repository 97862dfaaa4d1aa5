// Stand-in for the animation library's shape data.
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

import java.util.List;

/**
 * A shape: its start point, its cubic segments and whether it is closed.
 */
public class ShapeData {
    private final PointF start;
    private final boolean closed;
    private final List<CubicCurveData> curves;

    /**
     * Immutable here, whereas Lottie's ShapeData can also be set and interpolated between two
     * shapes.
     */
    public ShapeData(PointF start, boolean closed, List<CubicCurveData> curves) {
        this.start = start;
        this.closed = closed;
        this.curves = curves;
    }

    public List<CubicCurveData> getCurves() {
        return curves;
    }

    public PointF getInitialPoint() {
        return start;
    }

    public boolean isClosed() {
        return closed;
    }
}
