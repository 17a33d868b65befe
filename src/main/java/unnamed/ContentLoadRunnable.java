/*
 * Wraps one BatchAdapter.loadContent call with its adapter and request so it can be handed to
 * anything that runs a Runnable.
 */
package unnamed;

public final class ContentLoadRunnable implements Runnable {
    public final RequestPayload request;
    public final BatchAdapter loader;

    public ContentLoadRunnable(BatchAdapter adapter, RequestPayload request) {
        this.loader = adapter;
        this.request = request;
    }

    @Override
    public final void run() {
        BatchAdapter.loadContent(loader, request);
    }
}
