/*
 * Static helpers for adding points, floor-style integer modulo, clamping, linear interpolation,
 * key-path matching and building a Path from ShapeData. The float floorMod truncates to int and
 * then goes through floorDiv, and Utils relies on it when it wraps trim-path offsets.
 */
package com.airbnb.lottie.utils;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class MiscUtils {

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * Integer division rounded toward negative infinity. Example: -7 / 2 gives -4, where Java's /
     * gives -3.
     */
    private static int floorDiv(int numerator, int denominator){
        // A zero denominator throws ArithmeticException here, as Java's / does.
        int quotient = numerator / denominator;
        // round toward negative infinity when the signs differ and the division is inexact
        return (numerator ^ denominator) < 0 && denominator * quotient != numerator ? quotient - 1 : quotient;
    }
    /**
     * Modulo whose result takes the divisor's sign. Example: -7 mod 5 gives 3, where % gives -2.
     */
    private static int floorMod(int numerator, int denominator){
        return numerator - floorDiv(numerator, denominator) * denominator;         //x - floor(x / y) * y
    }
    /**
     * Both arguments are truncated to int first. Example: -10.7 mod 100 becomes -10 mod 100, which
     * is 90.
     */
    static int floorMod(float numerator, float denominator){
        // The truncated denominator must be nonzero. Utils calls this only with path lengths of at
        // least 1, which truncate to at least 1.
        return floorMod((int)numerator, (int)denominator);
    }

    /**
     * Builds a path from the input shapeData, closing it if the shape is closed.
     */
    public static void getPathFromData(ShapeData shapeData, Path outPath) {
        outPath.reset();
        PointF vertex = shapeData.getInitialPoint();
        outPath.moveTo(vertex.x, vertex.y);
        // A copy is kept because set below would otherwise write into the shape's own initial
        // point object.
        PointF currentVertex = new PointF(vertex.x, vertex.y);
        for (int i = 0; i < shapeData.getCurves().size(); i++) {
            CubicCurveData curveData = shapeData.getCurves().get(i);
            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            vertex = curveData.getVertex();

            // A cubic whose control points sit on its own endpoints is a straight line, so it is
            // drawn as one.
            if (cp1.equals(currentVertex) && cp2.equals(vertex)) {
                // PointF.equals compares exact floats, so control points that are off by any
                // amount take the cubic branch.
                outPath.lineTo(vertex.x, vertex.y);
            } else {
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }

            currentVertex.set(vertex.x, vertex.y);
        }
        // Closing joins the last vertex back to the initial point.
        if(shapeData.isClosed()) {
            outPath.close();
        }
    }

    /**
     * Clamps into [min, max]. If min > max, the result is always min.
     */
    public static int clamp(int number, int min, int max) {
        // Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return Math.max(min, Math.min(max, number));
    }

    public static float clamp(float number, float min, float max) {
        return Math.max(min, Math.min(max, number));
    }

    public static void resolveKeyPath(KeyPath keyPath, int depth,
                                      List<KeyPath> accumulator, KeyPath currentPartialKeyPath,
                                      KeyPathElementContent content) {
        // Only content whose name matches keyPath at this depth adds an entry; any other content
        // leaves the accumulator unchanged.
        if (keyPath.matches(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    /**
     * The percentage is not clamped, so values outside 0..1 extrapolate. Example: 0 to 10 at 1.5
     * gives 15.
     */
    public static double lerp(double a, double b, double percentage) {
        return a + percentage * (b - a);
    }

    /**
     * The cast truncates toward zero. Example: 0 to 10 at 0.99 gives 9.
     */
    public static int lerp(int a, int b, float percentage) {
        return (int)(a + percentage * (b - a));
    }

    public static float lerp(float a, float b, float percentage) {
        return a + percentage * (b - a);
    }
}
