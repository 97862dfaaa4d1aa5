// Hands on to universal-image-loader: ImageScaleType.
package b.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Image scale types, each holding the image loader's own value.
 */
public enum a_2 {
    IN_SAMPLE_INT(ImageScaleType.IN_SAMPLE_INT);

    public final ImageScaleType scaleType;

    a_2(ImageScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
