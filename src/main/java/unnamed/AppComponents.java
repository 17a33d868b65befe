/*
 * Holds an Android context, a ContextRepository built from that same context, and a CacheStore,
 * all created once when the object is constructed.
 */
package unnamed;

import android.content.Context;

public class AppComponents implements AppComponentsContract {
    public final Context context;
    public final ContextRepository helper;
    public final CacheStore store = new CacheStore();

    public AppComponents(Context context) {
        this.context = context;
        helper = new ContextRepository(context);
    }
}
