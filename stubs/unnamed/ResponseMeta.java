// Stand-in for the QQ open SDK's record of a pending call (the QQ SDK is not served): what
// SessionStore keeps beside the listener of a call that waits for its answer.
package unnamed;

/**
 * The request a stored listener waits for: its request code and the action it asked for.
 */
public class ResponseMeta {
    public int requestCode;
    public String action;

    public ResponseMeta() {
    }

    public ResponseMeta(int requestCode, String action) {
        this.requestCode = requestCode;
        this.action = action;
    }
}
