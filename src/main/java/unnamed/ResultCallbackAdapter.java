package unnamed;

/**
 * Forwards any event (a city change) to the host, which reloads its tags; the payload is ignored.
 */
public class ResultCallbackAdapter implements EventListener {
    public final MarriageHelperFragment host;

    public ResultCallbackAdapter(MarriageHelperFragment eventListenerHost) {
        this.host = eventListenerHost;
    }

    @Override
    public void onEvent(Object obj) {
        this.host.loadTags();
    }
}
