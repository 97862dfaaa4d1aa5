/*
 * Moves a view along a quadratic Bézier curve from a start point to an end point, with the control
 * point at the start X and the end Y. initialize turns the eight type and value pairs into pixel
 * coordinates and builds the three points. applyTransformation then evaluates the curve at each
 * frame's interpolated time and writes the result as a translation, so initialize must run before
 * the first frame.
 */
package utils;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BezierMoveAnimation extends Animation {

    /**
     * Each type goes to resolveSize together with its value, so it takes the Animation dimension
     * types (ABSOLUTE, RELATIVE_TO_SELF, RELATIVE_TO_PARENT); the defaults of 0 mean an absolute
     * offset of 0.
     */
    private int startXType = 0;
    private int endXType = 0;
    private int startYType = 0;
    private int endYType = 0;
    private float startXValue = 0;
    private float endXValue = 0;
    private float startYValue = 0;
    private float endYValue = 0;

    private float startX, startY, endX, endY;
    private PointF startPoint, endPoint;

    private PointF controlPoint;

    public BezierMoveAnimation(int startXType, float startXValue, int endXType,
                               float endXValue, int startYType, float startYValue, int endYType,
                               float endYValue) {
        this.startXValue = startXValue;
        this.endXValue = endXValue;
        this.startYValue = startYValue;
        this.endYValue = endYValue;

        this.startXType = startXType;
        this.endXType = endXType;
        this.startYType = startYType;
        this.endYType = endYType;

    }

    /**
     * Computes (1-t)²a + 2(1-t)tb + t²c and rounds it to a long, so every position lands on a
     * whole pixel; for t=0.5, a=0, b=0 and c=100 the result is 25.
     */
    private long quadraticBezier(float t, float a, float b, float c) {
        return Math.round(Math.pow(1 - t, 2) * a + 2 * (1 - t) * t * b
                + Math.pow(t, 2) * c);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // With start (0,0), control (0,200) and end (100,200), t=0.5 gives x=25 and y=150, so the
        // view moves mostly along Y first and along X near the end.
        float x = quadraticBezier(interpolatedTime, startPoint.x,
                controlPoint.x, endPoint.x);
        float y = quadraticBezier(interpolatedTime, startPoint.y,
                controlPoint.y, endPoint.y);
        // setTranslate replaces the whole matrix on each frame instead of adding to it, so only
        // the current curve position is applied.
        transformation.getMatrix().setTranslate(x, y);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        startX = resolveSize(startXType, startXValue, width, parentWidth);
        endX = resolveSize(endXType, endXValue, width, parentWidth);
        startY = resolveSize(startYType, startYValue, height, parentHeight);
        endY = resolveSize(endYType, endYValue, height, parentHeight);

        startPoint = new PointF(startX, startY);
        endPoint = new PointF(endX, endY);
        // Because the control point takes startX and endY, the path bends into an arc rather than
        // running straight.
        controlPoint = new PointF(startX, endY);


    }

}
