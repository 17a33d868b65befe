package unnamed;

/**
 * Forwards any event to the host and ignores the event payload.
 */
public class ResultCallbackAdapter implements EventListener {
    public final EventListenerHost host;

    public ResultCallbackAdapter(EventListenerHost eventListenerHost) {
        this.host = eventListenerHost;
    }

    @Override
    public void onEvent(Object obj) {
        EventListenerHost.handleEvent(this.host);
    }
}
