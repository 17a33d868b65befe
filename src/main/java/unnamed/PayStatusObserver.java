/*
 * Reacts to pay status events on the wedding car order detail screen. PAYING greys out and
 * disables the pay button, while PAY_UNABLE, CREATED_ORDER and CHANNEL_PAY close the screen.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

/**
 *当前婚车，支付按钮的变化观察
 */
public class PayStatusObserver implements EventListener {
    public final WeddingCarOrderDetailFragment fragment;

    public PayStatusObserver(WeddingCarOrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public void onEvent(Object statusObj) {
        // Payloads that are not a PayStatus, and statuses not listed below, change nothing.
        if (null == statusObj || !(statusObj instanceof PayCallback.PayStatus)) {
            return;
        }
        PayCallback.PayStatus status = (PayCallback.PayStatus) statusObj;

        if (PayCallback.PayStatus.PAYING == status) {
            // change payButton 为灰色
            WeddingCarOrderDetailFragment.getPayButton(fragment).setBackgroundResource(R.color.dark_gray);
            // Disabling the button keeps a second tap from reaching it during payment.
            WeddingCarOrderDetailFragment.getPayButton(fragment).setClickable(false);
        } else if (PayCallback.PayStatus.PAY_UNABLE == status || PayCallback.PayStatus.CREATED_ORDER == status
                || PayCallback.PayStatus.CHANNEL_PAY == status) {
            fragment.finishActivity();
        }
    }
}
