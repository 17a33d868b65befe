package unnamed;

import com.torvara.android.model.discovery.Product;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;

/**
 * "discovery_refresh_product" channel: the favourite state changed (payload: the product) or a
 * comment was posted elsewhere (any other payload); the page shows the new counts.
 */
public class ProductRefreshListener implements EventListener {
    public final DiscoveryProductDetailActivity activity;

    public ProductRefreshListener(DiscoveryProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (activity.product == null) {
            return;
        }
        if (data instanceof Product && activity.product.getId() != null
                && activity.product.getId().equals(((Product) data).getId())) {
            activity.product = (Product) data;
            activity.refreshFavState();
        } else {
            activity.loadProductDetail(false);
        }
    }
}
