/*
 * Starts payment for a wedding car order when a click passes the debounce. It builds a cached
 * request config whose loading listener is tied to the fragment's activity, then sends a pay
 * request with the order price.
 */
package unnamed;

import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.weddingCar.WeddingCarOrderBean;

public class WeddingCarOrderPayClickListener
extends DebouncedClickListener {

    public final WeddingCarOrderFragment.OrderListAdapter owner;
    public final WeddingCarOrderBean orderBean;

    public WeddingCarOrderPayClickListener(WeddingCarOrderFragment.OrderListAdapter orderListAdapter, WeddingCarOrderBean orderBean) {
        this.owner = orderListAdapter;
        this.orderBean = orderBean;
    }

    @Override
    public void onViewClick(View view) {
        ApiClient.RequestConfig onPaySuccess2 = new ApiClient.RequestConfig();
        onPaySuccess2.enableCache(true);
        onPaySuccess2.setLoadingListener(new ActivityHolder(this.owner.fragment.activity));
        HttpRequest2 weddingCarPayCallback = new HttpRequest2(onPaySuccess2);
        BaseActivity activity = this.owner.fragment.activity;
        // The result goes to a callback that holds this listener and the activity.
        weddingCarPayCallback.pay(new WeddingCarPayCallback(this, activity), this.orderBean.getOrderPrice(), "-1");
    }
}
