/*
 * Keeps the pay amount field prefixed with "¥" and capped while the user types. onTextChanged
 * normalises the text and passes it to callFormatInputText with 12 and 17. afterTextChanged then
 * reads the pay bar text back without "¥", stores it as the pay amount and loads discounts for it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public class PriceTextWatcher2 implements TextWatcher {

    public final OrderStartPayFragment owner;

    public PriceTextWatcher2(OrderStartPayFragment owner) {
        this.owner = owner;
    }

    /**
     * Last text handled by onTextChanged; identical text coming back is skipped, so the same value
     * is not normalised twice.
     */
    public String lastText;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s) || s.equals("¥") || s.toString().equals(lastText)) {
            return;
        }
        lastText = s.toString();
        if (s.toString().startsWith("¥")) {
            // The total bar caps the amount only when it is visible and holds more than the "¥"
            // sign: with a total of "¥500", typing "¥800" is replaced by "¥500".
            if (OrderStartPayFragment.getTotalMoneyBar(owner).getVisibility() == View.VISIBLE
                    && OrderStartPayFragment.getTotalMoneyBar(owner).getText().toString().trim().length() > 1
                    && NumberUtils.parseCount(s.toString().trim().substring(1)) > NumberUtils.parseCount(OrderStartPayFragment.getTotalMoneyBar(owner).getText().toString().substring(1))) {
                s = OrderStartPayFragment.getTotalMoneyBar(owner).getText();
            } else if (NumberUtils.parseCount(s.toString().trim().substring(1)) > 99999999) {
                s = "¥99999999";
            }
        } else {
            // Text without the sign gets it added, so "50" becomes "¥50".
            s = "¥" + s;
        }
        OrderStartPayFragment.callFormatInputText(owner, OrderStartPayFragment.getCurrentPayBar(owner), s, 12, 17);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The amount is read from the pay bar text rather than from s, so it reflects whatever
        // callFormatInputText wrote there.
        OrderStartPayFragment.setPayAmount(owner, NumberUtils.parseCount(NumberUtils.replace(OrderStartPayFragment.getCurrentPayBar(owner).getText(), "¥", "")));
        OrderStartPayFragment.callLoadDiscount(owner, OrderStartPayFragment.getPayAmount(owner), false);
    }
}
