// Hands on to universal-image-loader: ImageLoaderConfiguration and its Builder.
package b.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Image loader configuration; holds the image loader's ImageLoaderConfiguration.
 */
public class f_2 {
    final ImageLoaderConfiguration configuration;

    f_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Configuration builder.
     */
    public static class a_2 extends ImageLoaderConfiguration.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** defaultDisplayImageOptions */
        public void a(c_2 options) {
            defaultDisplayImageOptions(options.options);
        }

        /** memoryCache */
        public void a(b.c.a.a.b.a.c_2 memoryCache) {
            memoryCache(memoryCache);
        }

        /** The no-argument switch: denyCacheImageMultipleSizesInMemory */
        public void b() {
            denyCacheImageMultipleSizesInMemory();
        }

        /** build */
        public f_2 a() {
            return new f_2(build());
        }
    }
}
