/*
 * Reacts to payment status events for the start-pay screen. Null and non-PayStatus values are
 * ignored. PAYING greys out and disables the next-step view, and PAY_UNABLE, CREATED_ORDER or
 * CHANNEL_PAY finish the activity.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

public class PayStatusListener3 implements EventListener {
  public final OrderStartPayFragment sheet;

  public PayStatusListener3(OrderStartPayFragment fragment) {
    sheet = fragment;
  }

  @Override public void onEvent(Object status) {
    if (status == null) return;
    if (!(status instanceof PayCallback.PayStatus)) return;
    if (PayCallback.PayStatus.PAYING == status) {
      //正在支付中
      OrderStartPayFragment.getNextStepView(sheet).setBackgroundResource(R.color.dark_gray);
      OrderStartPayFragment.getNextStepView(sheet).setClickable(false);
    } else if (PayCallback.PayStatus.PAY_UNABLE == status
          || PayCallback.PayStatus.CREATED_ORDER == status
          || PayCallback.PayStatus.CHANNEL_PAY == status) {
      // Any other status leaves the screen as it is.
      sheet.finishActivity();
    }
  }
}
