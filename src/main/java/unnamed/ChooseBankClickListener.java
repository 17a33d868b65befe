/*
 * Click handler on the card detail screen that opens the bank-choosing screen. It passes the
 * detail activity's coupon id as the "coupon_id" extra and starts the screen through the
 * activity's own jumpActivity rather than starting it directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.card.CardDetailActivity;
import com.torvara.android.view.card.ChoseBankActivity;

/**
 * 点击选择银行；
 */
public class ChooseBankClickListener implements View.OnClickListener {
    public final CardDetailActivity activity;

    public ChooseBankClickListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ChoseBankActivity.class);
        intent.putExtra("coupon_id", CardDetailActivity.getCouponId(this.activity));
        this.activity.jumpActivity(intent);
    }
}
