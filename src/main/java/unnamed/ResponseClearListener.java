/*
 * On any event, clears the host's stored response to null. The event argument is ignored.
 */
package unnamed;

public class ResponseClearListener implements EventListener {

    public final ResponseClearHost owner;

    public ResponseClearListener(ResponseClearHost owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object args) {
        ResponseClearHost.setResponse(owner, null);
    }
}
