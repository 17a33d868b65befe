/*
 * Keeps a price field prefixed with "¥" and capped at 99999999. When the current pay bar is
 * hidden, it parses the amount back out and reloads the discount.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class PriceTextWatcher implements TextWatcher {
    public final OrderStartPayFragment priceView;
    public String last;

    public PriceTextWatcher(OrderStartPayFragment priceView) {
        this.priceView = priceView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (TextUtils.isEmpty(s) || s.equals("¥")) {
            return;
        }
        // Text identical to the previous pass is skipped, so the same change is not formatted
        // twice.
        if (s.toString().equals(last)) {
            return;
        }
        last = s.toString();
        if (s.toString().startsWith("¥")) {
            // Example: "¥123456789" parses to 123456789, above the cap, so it becomes "¥99999999";
            // input "88" without the sign becomes "¥88".
            if (NumberUtils.toInt(s.toString().trim().substring(1)) > 99999999) {
                s = "¥99999999";
            }
        } else {
            s = "¥" + s;
        }
        OrderStartPayFragment.callFormatInputText(priceView, OrderStartPayFragment.getTotalMoneyBar(priceView), s, 12, 20);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only while the current pay bar is GONE: "¥" is stripped from the total text, the rest
        // parsed to an int as the pay amount, then the discount is loaded for it.
        if (OrderStartPayFragment.getCurrentPayBar(priceView).getVisibility() == View.GONE) {
            OrderStartPayFragment.setPayAmount(priceView, NumberUtils.toInt(NumberUtils.replace(OrderStartPayFragment.getTotalMoneyBar(priceView).getText(), "¥", "")));
            OrderStartPayFragment.callLoadDiscount(priceView, OrderStartPayFragment.getPayAmount(priceView), false);
        }
    }
}
