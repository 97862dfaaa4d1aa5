// Hands on to universal-image-loader: ImageLoader.getInstance() and init.
package b.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The image loader; holds the shared ImageLoader.
 */
public class d_2 {
    private final ImageLoader loader;

    d_2(ImageLoader loader) {
        this.loader = loader;
    }

    public static d_2 a() {
        return new d_2(ImageLoader.getInstance());
    }

    public void a(f_2 configuration) {
        loader.init(configuration.configuration);
    }
}
