package unnamed;

/**
 * Whenever a PayStatus event arrives, resets the honeymoon order list's page index and reloads the
 * orders; null or other event objects are ignored.
 */
public class ResultListener implements EventListener {
    public final HoneymoonOrderListFragment parent;
    @Override
    public void onEvent(final Object result) {
        if(result==null||!(result instanceof PayCallback.PayStatus)) {
            return;
        }
        HoneymoonOrderListFragment.callResetPageIndex(parent);
        HoneymoonOrderListFragment.callLoadOrders(parent, false);
    }
    public ResultListener(HoneymoonOrderListFragment fragment) {
        this.parent = fragment;
    }
}
