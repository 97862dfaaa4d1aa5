// Stand-in for the animation library's trim path content.
package com.airbnb.lottie.animation.content;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * A trim path: start and end in percent, offset in degrees, each an animation.
 */
public class TrimPathContent {
    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;

    /**
     * Takes the three animations directly, unlike Lottie, which builds them from a layer and a
     * trim path model.
     */
    public TrimPathContent(BaseKeyframeAnimation<?, Float> start, BaseKeyframeAnimation<?, Float> end, BaseKeyframeAnimation<?, Float> offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    /** Start. */
    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    /** End. */
    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    /** Offset. */
    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }
}
