package unnamed;

/**
 * The login opened by the deep link torvara://login (from a web page): the page is told the
 * outcome through the "nofity_h5_method" bus, login_state 1 after a login (or when the user was
 * signed in already), 0 when none happened.
 */
public class DeepLinkLoginCallback implements ActionCallback3 {

    @Override
    public void setLoading(boolean wasLoggedIn) {
        DeepLinkRouter.notifyLoginState(1);
    }

    @Override
    public void load() {
        DeepLinkRouter.notifyLoginState(0);
    }
}
