/*
 * Runnable that runs CacheManager2's cache initialization for the given owner and context when it
 * is executed, so the work can be posted to run later.
 */
package unnamed;

import android.content.Context;

public final class DeferredInitRunnable implements Runnable {
    public final CacheManager2 owner;
    public final Context context;

    public DeferredInitRunnable(CacheManager2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        CacheManager2.initCache(owner, context);
    }
}
