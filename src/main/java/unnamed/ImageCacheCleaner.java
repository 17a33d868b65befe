package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Frees the image loader's memory cache when an image-heavy screen (galleries) closes.
 */
public class ImageCacheCleaner {

    public static void clearCache() {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
        System.gc();
    }

    public static void clear() {
        clearCache();
    }

    public static void clean() {
        clearCache();
    }
}
