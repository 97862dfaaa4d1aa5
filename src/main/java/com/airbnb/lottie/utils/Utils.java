/*
 * Path and geometry helpers used in drawing, plus device lookups and small numeric utilities.
 * Trimming measures the path with a shared PathMeasure and cuts the requested stretch into shared
 * scratch paths. When an offset pushes that stretch past either end, it wraps around, and the
 * result is written back into the caller's Path. getScale, createPath and hashFor touch no shared
 * state apart from the points array, and dpScale caches the system density on its first call.
 */
package com.airbnb.lottie.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.os.Build;
import android.provider.Settings;

import com.airbnb.lottie.L;
import com.airbnb.lottie.animation.content.TrimPathContent;

public final class Utils {

    /**
     * These scratch objects are shared by every call, so calls must not overlap across threads.
     */
    private static final PathMeasure pathMeasure = new PathMeasure();
    private static final Path tempPath = new Path();
    private static final Path tempPath2 = new Path();
    private static final float[] points = new float[4];
    /**
     * Chosen so that the test segment in getScale has a length of exactly 2.
     */
    private static final float SQRT_2 = (float) Math.sqrt(2);

    /**
     * -1 marks the density as not yet read.
     */
    private static float dpScale = -1;

    /**
     * Control points are offsets from their own endpoint. If either is null, or both are zero, the
     * result is a straight line.
     */
    public static Path createPath(PointF startPoint, PointF endPoint, PointF controlPoint1, PointF controlPoint2) {
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        if ((controlPoint1 == null || controlPoint2 == null) ||
                (controlPoint1.length() == 0 && controlPoint2.length() == 0)) {
            path.lineTo(endPoint.x, endPoint.y);
        } else {
            // Example: start (0,0) with controlPoint1 (10,0) puts the first absolute control point
            // at (10,0); controlPoint2 is added to the end point instead.
            float cp1x = startPoint.x + controlPoint1.x;
            float cp1y = startPoint.y + controlPoint1.y;

            float cp2x = endPoint.x + controlPoint2.x;
            float cp2y = endPoint.y + controlPoint2.y;
            path.cubicTo(cp1x, cp1y, cp2x, cp2y, endPoint.x, endPoint.y);
        }

        return path;
    }

    /**
     * Maps the segment from (0,0) to (√2,√2), which has length 2, through the matrix and halves
     * the mapped length. Example: a uniform scale of 3 maps it to length 6 and returns 3.
     */
    public static float getScale(Matrix matrix) {
        points[0] = 0;
        points[1] = 0;
        points[2] = SQRT_2;
        points[3] = SQRT_2;
        // mapPoints transforms the array in place. A translation moves both points equally, so it
        // drops out of dx and dy.
        matrix.mapPoints(points);
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        float distance = (float) Math.hypot(dx, dy);
        // For a non-uniform scale the result depends on the diagonal. Example: scale 2 in x and 4
        // in y gives dx 2.83 and dy 5.66, a length of 6.32 and a result of 3.16.
        return distance / 2f;
    }

    /**
     * Start and end are divided by 100 and the offset by 360. Example: 25, 75 and 90 become 0.25,
     * 0.75 and 0.25.
     */
    public static void applyTrimPathIfNeeded(Path path, TrimPathContent trimPath) {
        if (trimPath == null) {
            return;
        }
        applyTrimPathIfNeeded(
                path,
                trimPath.getStart().getValue() / 100f,
                trimPath.getEnd().getValue() / 100f,
                trimPath.getOffset().getValue() / 360f
        );
    }

    /**
     * Trims the path to the given start and end fractions, shifted by the offset fraction.
     */
    public static void applyTrimPathIfNeeded(Path path, float startValue, float endValue, float offsetValue) {
        // Each early return below ends this same section, so every begin is matched by exactly one
        // end.
        L.beginSection("applyTrimPathIfNeeded");
        pathMeasure.setPath(path, false);

        // PathMeasure measures the current contour, which right after setPath is the path's first.
        final float length = pathMeasure.getLength();

        if (startValue == 1f && endValue == 0f) {
            // Trim path is 0% to 100% so the trip path is equivalent to the input path.
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // The length check also keeps the later floorMod calls from dividing by a length that
        // truncates to 0. Example: start 0.005 and end 1 differ by 0.995, which is within 0.01 of
        // a full trim, so nothing is cut.
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01) {
            // The path is left unchanged because
            //   1. The length of the path is very small, or
            //   2. The trim covers nearly the whole path.
            L.endSection("applyTrimPathIfNeeded");
            return;
        }

        // Number of pixels down the original path to start/end
        float start = length * startValue;
        float end = length * endValue;
        // Start and end may arrive reversed. Ordering them keeps newStart ≤ newEnd before the
        // offset shift.
        float newStart = Math.min(start, end);
        float newEnd = Math.max(start, end);

        // Example: length 200, start 0.5, end 1 and offset 0.25 turn 100..200 into 150..250. The
        // 150..200 piece is drawn, and the overflow is drawn from 0..50.
        float offset = offsetValue * length;
        newStart += offset;
        newEnd += offset;

        // If the trim path has rotated around the path, we have to shift it back.
        if (newStart >= length && newEnd >= length) {
            // The trim path is fully in the offset overlap.
            // Just give the offset to both ends and go on your merry way.
            newStart = MiscUtils.floorMod(newStart, length);
            // Example: length 200, start 0.5, end 1 and offset 0.75 give 250..350, which wraps to
            // 50..150.
            newEnd = MiscUtils.floorMod(newEnd, length);
        }

        // Wrapping goes through integer math, so a wrapped end becomes a whole number of pixels.
        if (newStart < 0) {
            // Example: length 200 and newStart -50 give 150.
            newStart = MiscUtils.floorMod(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = MiscUtils.floorMod(newEnd, length);
        }

        // If the trim start has been overshot by the offset, that means the region
        // that starts before and overflows the path, and region that ends after and underflows,
        // need to be drawn.
        if (newStart == newEnd) {
            // A reset path draws nothing. Example: start and end both at 0.3 on length 200 with no
            // offset give 60..60, which empties the path.
            path.reset();
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // Example: length 200, start 0, end 0.75 and offset -0.25 give -50..100. The start wraps
        // to 150, which passes the end, so it becomes -50 again and the range stays -50..100.
        if (newStart >= newEnd) {
            // This can happen if the end was overshot but not the start.
            // The start then needs to be pulled back to before 0 and the end
            // needs to be pushed forward to after the length.
            newStart -= length;
        }

        tempPath.reset();
        // getSegment clamps to 0..length, so a range running off either end yields only its
        // in-range part here.
        pathMeasure.getSegment(newStart, newEnd, tempPath, true);

        if (newEnd > length) {
            // Appends the overflow past the end as a piece from the path's start.
            tempPath2.reset();
            // Float % gives the overflow length. Example: newEnd 250 on length 200 takes 0..50.
            pathMeasure.getSegment(0, newEnd % length, tempPath2, true);
            tempPath.addPath(tempPath2);
        } else if (newStart < 0) {
            // Appends the part before 0 as a piece at the path's tail.
            tempPath2.reset();
            // Example: newStart -50 on length 200 takes 150..200.
            pathMeasure.getSegment(newStart + length, length, tempPath2, true);
            tempPath.addPath(tempPath2);
        }
        // The trimmed result replaces the caller's path in place.
        path.set(tempPath);
        L.endSection("applyTrimPathIfNeeded");
    }

    /**
     * Returns the system animator duration scale, or 1 if it is unset. The setting lives in
     * Settings.Global from API 17 and in Settings.System before that.
     */
    public static float getAnimationScale(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        } else {
            return Settings.System.getFloat(context.getContentResolver(), Settings.System.ANIMATOR_DURATION_SCALE, 1f);
        }
    }

    /**
     * Density is read once from system resources and cached, so no Context is needed.
     */
    public static float dpScale() {
        // After the first read, later changes to the density are not seen.
        if (dpScale == -1) {
            dpScale = Resources.getSystem().getDisplayMetrics().density;
        }
        return dpScale;
    }

    public static int hashFor(float x, float y, float x1, float y1) {
        // 527 is 17 × 31. Zero components are skipped so they don't zero out the product.
        int result = x != 0 ? (int) (527 * x) : 17;
        // Each step multiplies in float and casts back to int, so products beyond int range
        // saturate at Integer.MAX_VALUE or MIN_VALUE. Example: hashFor(1, 2, 0, 0) starts at 527,
        // then 527 × 31 × 2 = 32674.
        if (y != 0) {
            result = (int) (result * 31 * y);
        }
        if (x1 != 0) {
            result = (int) (result * 31 * x1);
        }
        if (y1 != 0) {
            result = (int) (result * 31 * y1);
        }
        return result;
    }

    /**
     * Compares major first, then minor, then patch. Returns true when the version is at least the
     * minimum. Example: 2.5.1 against 2.3.9 gives true because minor decides before patch is
     * looked at.
     */
    public static boolean isAtLeastVersion(int major, int minor, int patch, int minMajor, int minMinor, int minPatch) {
        if (major < minMajor) {
            return false;
        } else if (major > minMajor) {
            return true;
        }
        if (minor < minMinor) {
            return false;
        } else if (minor > minMinor) {
            return true;
        }
        // Example: 2.3.9 against 2.3.9 reaches this line and gives true.
        return patch >= minPatch;
    }
}
