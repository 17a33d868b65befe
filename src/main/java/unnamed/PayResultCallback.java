/*
 * Payment event listener for the pay list: a cancelled payment resets paging to 0 and reloads the
 * list for the current order state.
 */
package unnamed;

public class PayResultCallback implements EventListener {
    public final MyPayListFragment owner;
    
    public PayResultCallback(MyPayListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object data) {
        if (data != null && data instanceof PayCallback.PayStatus) {
            PayCallback.PayStatus payResult = (PayCallback.PayStatus) data;
            // Any other status, or data that is not a PayStatus, is ignored.
            if (payResult == PayCallback.PayStatus.PAY_CANCEL) {
                MyPayListFragment.setPageNumber(owner, 0);
                MyPayListFragment.loadPayList(owner, false, MyPayListFragment.getOrderState(owner));
            }
        }
    }

}
