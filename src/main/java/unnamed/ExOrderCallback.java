/*
 * Event listener that finishes the wedding coupon screen when any event arrives; the event object
 * is never read.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingGetCouponActivity;

public class ExOrderCallback implements EventListener {
    public final WeddingGetCouponActivity activity;

    public ExOrderCallback(WeddingGetCouponActivity weddingGetCouponActivity) {
        this.activity = weddingGetCouponActivity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.finish();
    }
}
