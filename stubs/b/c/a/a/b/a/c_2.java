// Hands on to universal-image-loader: WeakMemoryCache.
package b.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

/**
 * Memory cache of the image loader (weak references).
 */
public class c_2 extends WeakMemoryCache {
}
