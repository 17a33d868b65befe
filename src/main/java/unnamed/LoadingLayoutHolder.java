package unnamed;

/**
 * Shows the host's progress dialog while a request runs (the coupon claim of the hotel gift
 * screen).
 */
public class LoadingLayoutHolder extends ActivityHolder {

    public LoadingLayoutHolder(RequestCallback3 host) {
        super(host);
    }
}
