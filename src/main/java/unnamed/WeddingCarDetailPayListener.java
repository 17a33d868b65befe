package unnamed;

import android.view.View;

/**
 * "立即支付" on the wedding-car order detail: asks for the pay methods of the order's amount, with
 * the activity's progress dialog, and WeddingCarPayHandler opens the pay screen. The debounced base
 * keeps repeat taps from starting more than one request.
 */
public class WeddingCarDetailPayListener extends DebouncedClickListener {

    public final WeddingCarOrderDetailFragment host;

    public WeddingCarDetailPayListener(WeddingCarOrderDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onViewClick(View view) {
        if (WeddingCarOrderDetailFragment.getOrderBean(host) == null) {
            return;
        }
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableCache(true);
        config.setLoadingListener(new ActivityHolder(WeddingCarOrderDetailFragment.getHostActivity(host)));
        // As on the order list, "-1" leaves the pay method to the pay screen.
        new HttpRequest2(config).pay(new WeddingCarPayHandler(this, WeddingCarOrderDetailFragment.getHostActivity(host)),
                WeddingCarOrderDetailFragment.getOrderBean(host).getOrderPrice(), "-1");
    }
}
