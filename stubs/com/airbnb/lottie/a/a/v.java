// Stand-in for the animation library's trim path content.
package com.airbnb.lottie.a.a;

import com.airbnb.lottie.a.b.a_2;

/**
 * A trim path: start and end in percent, offset in degrees, each an animation.
 */
public class v {
    private final a_2<?, Float> start;
    private final a_2<?, Float> end;
    private final a_2<?, Float> offset;

    public v(a_2<?, Float> start, a_2<?, Float> end, a_2<?, Float> offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** Start. */
    public a_2<?, Float> d() {
        return start;
    }

    /** End. */
    public a_2<?, Float> b() {
        return end;
    }

    /** Offset. */
    public a_2<?, Float> c() {
        return offset;
    }
}
