/*
 * Captures a log event, priority, payload and source so the call can run later as a Runnable. run
 * resolves the backend from the stored adapter only when it executes, then passes the four values
 * unchanged.
 */
package unnamed;

public class DeferredCall implements Runnable {
    public final LogBackend.LogBackendAdapter host;
    public final String event;
    public final int priority;
    public final String payload;
    public final String source;

    public DeferredCall(LogBackend.LogBackendAdapter host, String event, int priority, String payload, String source) {
        this.host = host;
        this.event = event;
        this.priority = priority;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public void run() {
        LogBackend.LogBackendAdapter.backendOf(this.host).log(
                event, priority, payload, source
        );
    }
}
