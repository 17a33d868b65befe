package unnamed;

/**
 * Login gate of the honeymoon order: once signed in, the pay methods for the amount to pay are
 * fetched; OrderPayMethodsHandler then starts the payment. A failed login does nothing.
 */
public class OrderPayActivityHolder implements ActionCallback3 {
    public final HoneymoonOrderFragment fragment;

    public OrderPayActivityHolder(HoneymoonOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean alreadyLoggedIn) {
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(fragment.activity));
        HttpRequest2 request = new HttpRequest2(config);
        // "-1" asks for every pay method the amount allows.
        request.sendPayRequest(new OrderPayMethodsHandler(this, fragment.activity),
                HoneymoonOrderFragment.getPayAmount(fragment) + "", "-1");
    }
}
