package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.card.CardDetailActivity;
import com.torvara.android.view.card.ChoseBankActivity;

/**
 * "重新申请": a rejected cash-back application starts again from the bank choice, with this
 * card's coupon id.
 */
public class CardBankClickListener implements View.OnClickListener {
    public final CardDetailActivity activity;

    public CardBankClickListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "我的", "My_KaQuan_ReApply", "卡券包_重新申请");
        Intent intent = new Intent(activity, ChoseBankActivity.class);
        intent.putExtra("coupon_id", CardDetailActivity.getCouponId(activity));
        activity.jumpActivity(intent);
    }
}
