/*
 * Receives a discount result, stores it on the activity, and shows the new amount to pay,
 * finalPrice minus the discount, as HTML in realPriceText.
 */
package unnamed;

import android.text.Html;

import com.torvara.android.view.weddingCar.WeddingCarCreateOrderActivity;
import com.torvara.android.widget.pay.DiscountLayout;

/**
 * 优惠活动组件->优惠计算后回调函数
 * */
public class WeddingCarDiscountListener implements DiscountLayout.DiscountCallback {
    public final WeddingCarCreateOrderActivity activity;


    public WeddingCarDiscountListener(WeddingCarCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDiscountCalculated(DiscountLayout.DiscountInfo discountInfo) {
        activity.discountInfo = discountInfo;
        double discountPrice = NumberUtils.parseDouble(discountInfo.getAmount());
        // Negative amounts count as no discount. Example: finalPrice 500 with amount "-20" gives
        // payAmount 500.0.
        if (discountPrice < 0) {
            discountPrice = 0;
        }

        activity.payAmount = activity.finalPrice - discountPrice;

        // The double is concatenated as is, so 480 is shown as "480.0".
        activity.realPriceText.setText(Html.fromHtml("<font color='#333333'>实付金额:</font><font color='#ff3366'>¥"
                + activity.payAmount + "</font>"));
    }
}
