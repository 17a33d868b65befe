/*
 * Lazily creates one shared ListHost around a ResponseBodyCache, registering a ListHostHolder
 * callback through the inherited register during construction. peekInstance returns that instance
 * without creating it, so it yields null until getInstance has run once.
 */
package unnamed;

import android.content.Context;

public class ListHost extends DevToolsSession {
    public static ListHost adapter = null;
    public final AbstractAdapterBase callback;
    public final ResponseBodyCache config;

    public ListHost(ResponseBodyCache config) {
        callback = new ListHostHolder(this);
        this.config = config;
        register(callback);
    }

    public synchronized static ListHost getInstance(Context context) {
        if (adapter == null) {
            // The cache is built on the application context, so it does not keep the caller's
            // context.
            adapter = new ListHost(new ResponseBodyCache(context.getApplicationContext()));

        }
        return adapter;
    }

    public synchronized static ListHost peekInstance() {
        return adapter;
    }

    public ResponseBodyCache getConfig() {
        return config;
    }
}
