/*
 * Reacts to payment status events for a honeymoon order detail screen. PAYING greys out the pay
 * button and disables it; CHANNEL_PAY finishes the activity. Null, non-status and other status
 * values are ignored.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

public class PayStatusListener2 implements EventListener {

    public final HoneymoonOrderDetailFragment payActivity;

    public PayStatusListener2(HoneymoonOrderDetailFragment payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public void onEvent(Object eventData) {
        if (eventData == null) {
            return;
        }
        // This type check keeps unrelated event data sent to this listener from reaching the
        // status comparisons below.
        if (!(eventData instanceof PayCallback.PayStatus)) {
            return;
        }
        if (PayCallback.PayStatus.PAYING == eventData) {
            HoneymoonOrderDetailFragment.getPayButton(payActivity).setBackgroundResource(R.color.dark_gray);
            HoneymoonOrderDetailFragment.getPayButton(payActivity).setClickable(false);
        } else if (PayCallback.PayStatus.CHANNEL_PAY == eventData) {
            payActivity.finishActivity();
        }
    }
}
