package unnamed;

import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * Tabs of "我的支付单" (待付款, 已支付, 交易成功, 已取消, 退款): a tab switches the order state the list
 * is filtered by and reloads it from the first page.
 */
public class IndicatorListener implements TitleIndicator.TabListener {
    /** Order state sent for each tab, in tab order. */
    public static final String[] ORDER_STATES = {"WAIT_PAY", "PAID", "TRADE_SUCCESS", "CANCELED", "REFUND"};

    public final MyPayListFragment fragment;

    public IndicatorListener(MyPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        if (position < 0 || position >= ORDER_STATES.length) {
            return;
        }
        fragment.orderState = ORDER_STATES[position];
        fragment.pageNumber = 0;
        fragment.hasMore = true;
        if (fragment.payModels != null) {
            fragment.payModels.clear();
            fragment.payAdapter.notifyDataSetChanged();
        }
        fragment.loadData(true, fragment.orderState);
    }
}
