/*
 * Runnable that defers a cache warm-up: when a thread or executor runs it, it passes the stored
 * cache manager and context to the static warm-up routine.
 */
package unnamed;

import android.content.Context;

public final class CacheWarmupTask implements Runnable {
    public final CacheManager2 cacheManager;
    public final Context context;
    
    public CacheWarmupTask(CacheManager2 cacheManager, Context context) {
        this.cacheManager = cacheManager;
        this.context = context;
    }
    
    @Override
    public final void run() {
        CacheManager2.warmUp(cacheManager, context);
    }
}
