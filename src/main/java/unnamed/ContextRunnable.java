/*
 * Runnable that defers CacheManager2.initialize, with the stored manager and context, to whatever
 * thread or queue runs it.
 */
package unnamed;

import android.content.Context;

public final class ContextRunnable implements Runnable {

    public final CacheManager2 manager;

    public final Context context;

    public ContextRunnable(CacheManager2 manager2, Context context) {
        this.manager = manager2;
        this.context = context;
    }

    @Override
    public final void run() {
        CacheManager2.initialize(manager, context);
    }
}
