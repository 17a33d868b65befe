/*
 * Click handler that builds a request config with caching on and a loading listener tied to the
 * owner's activity, then sends a pay request for the order's paid amount with the fixed argument
 * "-1", handing the reply to HoneymoonPayHandler.
 */
package unnamed;

import android.view.View;

public class PayButtonListener extends DebouncedClickListener {
    public PayButtonListener(final HoneymoonOrderDetailFragment owner) {
        this.owner = owner;
    }

    public final HoneymoonOrderDetailFragment owner;

    @Override
    public void onViewClick(View v) {
        final ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(HoneymoonOrderDetailFragment.getActivityRef(owner)));
        HttpRequest2 request = new HttpRequest2(config);

        request.sendPayRequest(new HoneymoonPayHandler(this, HoneymoonOrderDetailFragment.getActivityOf(owner)), HoneymoonOrderDetailFragment.getOrderDetail(owner).getPaidAmount(), "-1");
    }
}
