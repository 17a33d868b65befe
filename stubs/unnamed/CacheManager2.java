// Stand-in for an analytics SDK's cache manager, as its posted runnables call it
// (unnamed.CacheWarmupTask, ContextRunnable, DeferredInitRunnable).
package unnamed;

import android.content.Context;

public abstract class CacheManager2 {
    public abstract void warmUp(Context context);

    public abstract void initialize(Context context);

    public abstract void initCache(Context context);

    public static void warmUp(CacheManager2 manager, Context context) {
        manager.warmUp(context);
    }

    public static void initialize(CacheManager2 manager, Context context) {
        manager.initialize(context);
    }

    public static void initCache(CacheManager2 manager, Context context) {
        manager.initCache(context);
    }
}
