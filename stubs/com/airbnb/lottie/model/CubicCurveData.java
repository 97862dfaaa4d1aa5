// Stand-in for the animation library's cubic curve data.
package com.airbnb.lottie.model;

import android.graphics.PointF;

/**
 * One cubic segment: two control points and the vertex it ends at.
 */
public class CubicCurveData {
    private final PointF controlPoint1;
    private final PointF controlPoint2;
    private final PointF vertex;

    /**
     * The points are final with no setters, unlike Lottie, whose control points and vertex can be
     * set.
     */
    public CubicCurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public PointF getControlPoint1() {
        return controlPoint1;
    }

    public PointF getControlPoint2() {
        return controlPoint2;
    }

    public PointF getVertex() {
        return vertex;
    }
}
