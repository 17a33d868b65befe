package unnamed;

import android.view.View;

/**
 * Menu entry "我的返利" of the pay detail: closes the menu and opens the cash-back detail.
 */
public class CashBackClickListener extends BaseClickListener {
    public final PayDetailFragment fragment;

    public CashBackClickListener(PayDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        PayDetailFragment.closeMenu(fragment);
        PayDetailFragment.showCashBack(fragment);
    }
}
