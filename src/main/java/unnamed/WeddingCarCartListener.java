/*
 * Cart callback whose setLoading logs an add-to-cart analytics event with a score, then submits
 * the cart, passing true only when selectedColorView is set; load does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarCartListener implements ActionCallback3 {
    public final WeddingCarDetailActivity activity;

    public WeddingCarCartListener(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isAdded) {
        AnalyticsHelper.logEventWithScore(activity, "婚车车系底板页",
                "B_HunChuDetail_Jiarucart", "婚车车系底页_加入购物车", null);

        activity.submitShopcart(activity.selectedColorView != null);
    }

    @Override
    public void load() {

    }
}
