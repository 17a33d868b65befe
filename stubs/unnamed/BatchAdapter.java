// Stand-in for an analytics SDK's batch adapter, as its posted runnables call it
// (unnamed.ContentLoadRunnable, DeferredListDispatch, DispatchRunnable).
package unnamed;

import java.util.List;

public abstract class BatchAdapter {
    public abstract void loadContent(RequestPayload request);

    public abstract void dispatch(List items, boolean clearAfter);

    public abstract void dispatchBatch();

    public static void loadContent(BatchAdapter adapter, RequestPayload request) {
        adapter.loadContent(request);
    }

    public static void dispatch(BatchAdapter adapter, List items, boolean clearAfter) {
        adapter.dispatch(items, clearAfter);
    }

    public static void dispatchBatch(BatchAdapter adapter) {
        adapter.dispatchBatch();
    }
}
