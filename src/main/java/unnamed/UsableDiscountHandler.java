/*
 * Request callback that applies a UsableDiscount result to a DiscountLayout. It stores the result,
 * shows or hides the balance row, refreshes coupons, sets the container's visibility from its two
 * sections and re-runs checkDiscount. Both success and failure make coupon_layout clickable again,
 * and failure re-runs checkDiscount on the layout's existing state.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.pay.UsableDiscount;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.library.controller.BusinessHandler;

public class UsableDiscountHandler extends BusinessHandler {
    public final DiscountLayout discountLayout;

    public UsableDiscountHandler(DiscountLayout discountLayout, RequestCallback3 callback) {
        super(callback);

        this.discountLayout = discountLayout;
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof UsableDiscount) {
            discountLayout.mUsableDiscount = (UsableDiscount) o;

            //显示余额

            final UsableDiscount.BalanceDiscount balanceDiscount = discountLayout.mUsableDiscount.getBalanceDiscount();
            // The balance row appears only when a balance entry exists and its user amount parses
            // above 0.
            if (balanceDiscount != null && NumberUtils.parseDouble(balanceDiscount.getUserAmount()) > 0) {
                discountLayout.usableBalanceDiscount = balanceDiscount;

                // The parsed amount is concatenated as a number; for example, "10" shows as
                // 余额¥10.0元.
                discountLayout.account_balance.setText("余额¥" + NumberUtils.parseDouble(discountLayout.usableBalanceDiscount.getUserAmount()) + "元");

                // The toggle is enabled only when getDiscountMoney parses above 0.
                if (NumberUtils.parseDouble(discountLayout.usableBalanceDiscount.getDiscountMoney()) > 0) {
                    discountLayout.balance_toggle.setEnabled(true);

                    final UsableDiscount.Optimum optimum = discountLayout.mUsableDiscount.getOptimum();
                    if (optimum != null && optimum.getBalance() > 0) {
                        discountLayout.balance_toggle.b();
                    }
                } else {
                    discountLayout.balance_toggle.setEnabled(false);
                }

                discountLayout.balance_layout.setVisibility(View.VISIBLE);
            } else {
                discountLayout.resetBalanceDiscount();
                discountLayout.balance_layout.setVisibility(View.GONE);
            }

            // 刷新优惠券
            discountLayout.refreshCouponList();


            // This check follows refreshCouponList, so it sees the coupon section's visibility as
            // that call leaves it; the container hides only when both sections are hidden.
            if (discountLayout.coupon_layout.getVisibility() == View.VISIBLE || discountLayout.balance_layout.getVisibility() == View.VISIBLE) {
                discountLayout.container_layout.setVisibility(View.VISIBLE);
            } else {
                discountLayout.container_layout.setVisibility(View.GONE);
            }

            discountLayout.checkDiscount();
        }

        // This runs even when the result is not a UsableDiscount.
        discountLayout.coupon_layout.setClickable(true);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        discountLayout.coupon_layout.setClickable(true);

        discountLayout.checkDiscount();
    }
}
