/*
 * Callback for the pay screen's discount widget. When a discount is calculated, it stores the
 * discount info, first-payment rate and cashback rule on the pay fragment. It then recomputes the
 * amount due, writes it into two labels and dismisses the loading indicator.
 */
package unnamed;

import android.text.Html;

import com.torvara.android.widget.pay.DiscountLayout;

public class DiscountChangeListener implements DiscountLayout.DiscountCallback {

    public final OrderStartPayFragment owner;

    public DiscountChangeListener(OrderStartPayFragment orderstartpayfragment) {
        this.owner = orderstartpayfragment;
    }

    @Override
    public void onDiscountCalculated(DiscountLayout.DiscountInfo info) {

        OrderStartPayFragment.setDiscountInfo(owner, info);
        OrderStartPayFragment.setFirstPayPercent(owner, info.getPayRate());
        OrderStartPayFragment.setSecondaryRatio(owner, info.getCashbackRule());

        // The discount is parsed to an int, and negative values are clamped to zero, so a discount
        // never raises the price; for example, a current amount of 5000 with a discount of 300
        // shows ¥4700.
        int discountInt = NumberUtils.toInt(info.getAmount());
        if (discountInt < 0) discountInt = 0;

        // The amount shown and paid is the current amount less the discount.
        OrderStartPayFragment.setDisplayMoney(owner, OrderStartPayFragment.getCurrentAmount(owner) - discountInt);
        // Both labels read the stored display money, so they show the same figure, one plain and
        // one as coloured HTML.
        StringBuilder sb_1 = (new StringBuilder()).append("¥");
        String s = String.valueOf(OrderStartPayFragment.getDisplayMoney(owner));
        OrderStartPayFragment.getActualPayView(owner).setText(sb_1.append(s).toString());
        StringBuilder sb_2 = (new StringBuilder()).append("<font color='#333333'>实付金额:</font><font color='#ff3366'>¥");
        String s_1 = String.valueOf(OrderStartPayFragment.getDisplayMoney(owner));
        OrderStartPayFragment.getActualMoneyView(owner).setText(Html.fromHtml(sb_2.append(s_1).append("</font>").toString()));
        OrderStartPayFragment.getLoadingLayout(owner).cancleProgress();
    }
}
