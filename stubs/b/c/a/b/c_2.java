// Hands on to universal-image-loader: DisplayImageOptions and its Builder.
package b.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options; holds the image loader's DisplayImageOptions.
 */
public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    /**
     * Options builder.
     */
    public static class a_2 extends DisplayImageOptions.Builder {

        /** cacheInMemory */
        public void a(boolean cacheInMemory) {
            cacheInMemory(cacheInMemory);
        }

        /** bitmapConfig */
        public void a(Bitmap.Config bitmapConfig) {
            bitmapConfig(bitmapConfig);
        }

        /** imageScaleType */
        public void a(b.c.a.b.a.a_2 scaleType) {
            imageScaleType(scaleType.scaleType);
        }

        /** cacheOnDisk */
        public void b(boolean cacheOnDisk) {
            cacheOnDisk(cacheOnDisk);
        }

        /** build */
        public c_2 a() {
            return new c_2(build());
        }
    }
}
