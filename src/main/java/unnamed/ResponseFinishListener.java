/*
 * Closes the wedding car order screen when a payment status event arrives. Other payloads and null
 * leave it open.
 */
package unnamed;

public class ResponseFinishListener implements EventListener {
    public final WeddingCarOrderFragment owner;

    public ResponseFinishListener(WeddingCarOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object args) {
        if (args != null && args instanceof PayCallback.PayStatus) {
            owner.finishActivity();
        }
    }
}
