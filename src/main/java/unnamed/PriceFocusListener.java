package unnamed;

import android.view.View;

/**
 * When the payment bar loses focus, normalises and caps the amount typed into it, using the unpaid
 * total and the contract amount held by OrderStartPayFragment.
 */
public class PriceFocusListener implements View.OnFocusChangeListener {

    public final OrderStartPayFragment owner;

    public PriceFocusListener(OrderStartPayFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Both texts must be longer than one character after trimming, because their first
        // character is dropped before parsing. Gaining focus does nothing.
        if (OrderStartPayFragment.getCurrentPayBar(owner).getText().toString().trim().length() > 1
                && OrderStartPayFragment.getTotalMoneyBar(owner).getText().toString().trim().length() > 1) {
            if (!hasFocus) {
                final int payAmount = NumberUtils.parseInt(OrderStartPayFragment.getCurrentPayBar(owner).getText().toString().trim().substring(1));
                final int unpaid = NumberUtils.parseInt(OrderStartPayFragment.getTotalMoneyBar(owner).getText().toString().trim().substring(1));
                // Caps apply in order. If unpaid exceeds 10000 and the entry exceeds unpaid, the
                // entry becomes unpaid. Otherwise a positive contract amount caps it. Example:
                // unpaid 20000 and typed 25000 gives 20000; unpaid 8000, contract 5000 and typed
                // 6000 gives 5000.
                if (unpaid > 10000 && payAmount > unpaid) {
                    OrderStartPayFragment.getCurrentPayBar(owner).setValueText(unpaid + "");
                    return;
                }
                if (OrderStartPayFragment.getContractAmount(owner) > 0 && payAmount > OrderStartPayFragment.getContractAmount(owner)) {
                    OrderStartPayFragment.getCurrentPayBar(owner).setValueText(OrderStartPayFragment.getContractAmount(owner) + "");
                    return;
                }
                // Within the limits, the parsed value is written back, so the text is rewritten in
                // its parsed form.
                OrderStartPayFragment.getCurrentPayBar(owner).setValueText(payAmount + "");
            }
        }
    }
}
