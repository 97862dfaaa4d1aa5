package com.airbnb.lottie.e;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.os.Build;
import android.provider.Settings;

import com.airbnb.lottie.a.a.v;
import com.airbnb.lottie.d_2;

public final class f_2 {

    /**
     * These scratch objects are shared by every call, so calls must not overlap across threads.
     */
    private static final PathMeasure a = new PathMeasure();
    private static final Path b = new Path();
    private static final Path c = new Path();
    private static final float[] d = new float[4];
    private static final float e = (float) Math.sqrt(2);

    /**
     * -1 marks the density as not yet read.
     */
    private static float f = -1;

    /**
     * Control points are offsets from their own endpoint. If either is null, or both are zero, the
     * result is a straight line.
     */
    public static Path a(PointF startPoint, PointF endPoint, PointF controlPoint1, PointF controlPoint2) {
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        if ((controlPoint1 == null || controlPoint2 == null) ||
                (controlPoint1.length() == 0 && controlPoint2.length() == 0)) {
            path.lineTo(endPoint.x, endPoint.y);
        } else {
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
    public static float a(Matrix matrix) {
        d[0] = 0;
        d[1] = 0;
        d[2] = e;
        d[3] = e;
        matrix.mapPoints(d);
        float dx = d[2] - d[0];
        float dy = d[3] - d[1];
        float distance = (float) Math.hypot(dx, dy);
        return distance / 2f;
    }

    /**
     * Start and end are divided by 100 and the offset by 360. Example: 25, 75 and 90 become 0.25,
     * 0.75 and 0.25.
     */
    public static void a(Path path, v trimPath) {
        if (trimPath == null) {
            return;
        }
        a(
                path,
                (Float) trimPath.d().d() / 100f,
                (Float) trimPath.b().d() / 100f,
                (Float) trimPath.c().d() / 360f
        );
    }

    /**
     * Trims the path to the given start and end fractions, shifted by the offset fraction.
     */
    public static void a(Path path, float startValue, float endValue, float offsetValue) {
        d_2.a("applyTrimPathIfNeeded");
        a.setPath(path, false);

        final float length = a.getLength();

        if (startValue == 1f && endValue == 0f) {
            // Trim path is 0% to 100% so the trip path is equivalent to the input path.
            d_2.b("applyTrimPathIfNeeded");
            return;
        }
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01) {
            // The path is left unchanged because
            //   1. The length of the path is very small, or
            //   2. The trim covers nearly the whole path.
            d_2.b("applyTrimPathIfNeeded");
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
            newStart = e_2.a(newStart, length);
            newEnd = e_2.a(newEnd, length);
        }

        // Wrapping goes through integer math, so a wrapped end becomes a whole number of pixels.
        if (newStart < 0) {
            newStart = e_2.a(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = e_2.a(newEnd, length);
        }

        // If the trim start has been overshot by the offset, that means the region
        // that starts before and overflows the path, and region that ends after and underflows,
        // need to be drawn.
        if (newStart == newEnd) {
            path.reset();
            d_2.b("applyTrimPathIfNeeded");
            return;
        }
        if (newStart >= newEnd) {
            // This can happen if the end was overshot but not the start.
            // The start then needs to be pulled back to before 0 and the end
            // needs to be pushed forward to after the length.
            newStart -= length;
        }

        b.reset();
        // getSegment clamps to 0..length, so a range running off either end yields only its
        // in-range part here.
        a.getSegment(newStart, newEnd, b, true);

        if (newEnd > length) {
            // Appends the overflow past the end as a piece from the path's start.
            c.reset();
            a.getSegment(0, newEnd % length, c, true);
            b.addPath(c);
        } else if (newStart < 0) {
            // Appends the part before 0 as a piece at the path's tail.
            c.reset();
            a.getSegment(newStart + length, length, c, true);
            b.addPath(c);
        }
        // The trimmed result replaces the caller's path in place.
        path.set(b);
        d_2.b("applyTrimPathIfNeeded");
    }

    /**
     * Returns the system animator duration scale, or 1 if it is unset. The setting lives in
     * Settings.Global from API 17 and in Settings.System before that.
     */
    public static float a(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        } else {
            return Settings.System.getFloat(context.getContentResolver(), Settings.System.ANIMATOR_DURATION_SCALE, 1f);
        }
    }

    /**
     * Density is read once from system resources and cached, so no Context is needed.
     */
    public static float a() {
        if (f == -1) {
            f = Resources.getSystem().getDisplayMetrics().density;
        }
        return f;
    }

    public static int a(float x, float y, float x1, float y1) {
        // 527 is 17 × 31. Zero components are skipped so they don't zero out the product.
        int result = x != 0 ? (int) (527 * x) : 17;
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
     * Compares x first, then y, then size. Returns true when A is greater or equal. Example:
     * (2,5,1) vs (2,3,9) gives true because y decides before size is looked at.
     */
    public static boolean a(int xA, int yA, int size1A, int xB, int yB, int size1B) {
        if (xA < xB) {
            return false;
        } else if (xA > xB) {
            return true;
        }
        if (yA < yB) {
            return false;
        } else if (yA > yB) {
            return true;
        }
        return size1A >= size1B;
    }
}
