/*
 * Turns setLoading into login state 1, whatever flag it gets, and turns load into state 0.
 */
package unnamed;

public final class StateChangeAdapter implements ActionCallback3 {
    @Override
    public void setLoading(boolean enabled) {
        DeepLinkRouter.notifyLoginState(1);
    }

    @Override
    public void load() {
        DeepLinkRouter.notifyLoginState(0);
    }
}
