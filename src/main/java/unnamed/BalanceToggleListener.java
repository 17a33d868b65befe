/*
 * Toggle callback that stores the new checked state in DiscountLayout.isUseBalance before
 * refreshing its coupon list and rechecking the discount, so both of those calls see the new
 * state.
 */
package unnamed;

import com.torvara.android.widget.pay.DiscountLayout;
import com.zcw.togglebutton.ToggleButton;

public class BalanceToggleListener implements ToggleButton.a {

    public final DiscountLayout layout;

    public BalanceToggleListener(DiscountLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(boolean isChecked) {
        layout.isUseBalance = isChecked;
        layout.refreshCouponList();
        layout.checkDiscount();
    }
}
