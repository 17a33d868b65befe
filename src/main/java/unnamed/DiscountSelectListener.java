/*
 * Discount callback: when a discount is calculated, it stores the discount on the honeymoon order
 * fragment, works out the amount to pay and redraws the price text and views.
 */
package unnamed;

import android.text.Html;

import com.torvara.android.widget.pay.DiscountLayout;

public class DiscountSelectListener implements DiscountLayout.DiscountCallback {

    public final HoneymoonOrderFragment panel;

    public DiscountSelectListener(HoneymoonOrderFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onDiscountCalculated(DiscountLayout.DiscountInfo info) {
        HoneymoonOrderFragment.setDiscountInfo(panel, info);
        // A negative parsed amount is clamped to zero. A total of 1000 with amount "200" gives
        // 800.0, and the decimal is shown because a double is concatenated into the text.
        double discount = NumberUtils.parseDouble(info.getAmount());
        if (discount < 0) {
            discount = 0.0;
        }
        HoneymoonOrderFragment.setPayAmount(panel, HoneymoonOrderFragment.getTotalPrice(panel) - discount);
        HoneymoonOrderFragment.getRealPriceText(panel).setText(Html.fromHtml(
                "<font color='#333333'>实付金额:</font><font color='#ff3366'>¥"
                        + HoneymoonOrderFragment.getPayAmount(panel) + "</font>"));
        HoneymoonOrderFragment.refreshViews(panel);
    }
}
