/*
 * Click handler for a honeymoon order's pay button, debounced by its base class. It builds a
 * cached request whose loading indicator is bound to the list's activity, then sends it with the
 * order's paid amount and "-1", passing the reply to PayStatusCallback.
 */
package unnamed;

import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.honeymoon.HoneymoonOrderListModel;

/**
 * 蜜月订单“支付”按钮点击后的监听事件
 */
public class HoneymoonOrderPayClickListener extends
        DebouncedClickListener {

    public final HoneymoonOrderListFragment.OrderAdapter viewHolder;
    public final HoneymoonOrderListModel.HoneymoonOrderItemModel model;

    public HoneymoonOrderPayClickListener(
            HoneymoonOrderListFragment.OrderAdapter viewHolder,
            HoneymoonOrderListModel.HoneymoonOrderItemModel model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public void onViewClick(View v) {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.enableCache(true);
        BaseActivity activity = HoneymoonOrderListFragment.getBaseActivity(viewHolder.refreshableView);
        builder.setLoadingListener(new ActivityHolder(activity));
        HttpRequest2
                request = new HttpRequest2(builder);
        // The callback gets its activity from a separate lookup on the same list view.
        BaseActivity hostActivity = HoneymoonOrderListFragment.getOwnerActivity(viewHolder.refreshableView);
        request.send(new PayStatusCallback(this, hostActivity), model.getPaidAmount(), "-1");
    }
}
