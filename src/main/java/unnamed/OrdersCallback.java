package unnamed;

import com.torvara.android.view.profile.order.MyOrderListActivity;

/**
 * "我的订单" on the My page: once logged in, opens the order list on its first tab.
 */
public class OrdersCallback implements ActionCallback3 {
    public final MyPageClickListener host;

    public OrdersCallback(MyPageClickListener host) {
        this.host = host;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        host.fragment.jumpActivity(MyOrderListActivity.class);
    }
}
