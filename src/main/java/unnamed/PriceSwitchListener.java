/*
 * Reacts to a price switch on the pay screen. Checking it shows the current-pay bar. Unchecking
 * clears and hides that bar and reloads the discount from the total amount. Either way, the amount
 * is recalculated last.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public class PriceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderStartPayFragment owner;

    public PriceSwitchListener(OrderStartPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            OrderStartPayFragment.getCurrentPayBar(owner).setVisibility(View.VISIBLE);
        } else {
            OrderStartPayFragment.getCurrentPayBar(owner).setValueText("");
            OrderStartPayFragment.getCurrentPayBar(owner).setVisibility(View.GONE);
            String lastMoney = OrderStartPayFragment.getTotalMoneyBar(owner).getText().toString().trim();
            // The total's first character is dropped before parsing, so a one-character text skips
            // the discount reload.
            if (lastMoney.length() > 1) {
                OrderStartPayFragment.callLoadDiscount(owner, NumberUtils.parseNumber(OrderStartPayFragment.getTotalMoneyBar(owner).getText()
                        .toString().trim().substring(1)), false);
            }
        }
        OrderStartPayFragment.callRecalcAmount(owner);
    }
}
