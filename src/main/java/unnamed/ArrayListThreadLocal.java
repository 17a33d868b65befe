/*
 * Gives each thread its own ArrayList of ImageCacheCleaner, created empty on that thread's first
 * get().
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListThreadLocal extends ThreadLocal<ArrayList<ImageCacheCleaner>> {

    @Override
    public ArrayList<ImageCacheCleaner> initialValue() {
        return new ArrayList<ImageCacheCleaner>();
    }
}
