package unnamed;

import com.torvara.android.model.discovery.Product;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Product detail answer: keeps the product and fills the page.
 */
public class ProductLoadHandler extends BusinessHandler {
    public final DiscoveryProductDetailActivity activity;

    public ProductLoadHandler(DiscoveryProductDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof Product) {
            activity.product = (Product) response;
            // Photo URLs of the viewer are rebuilt from the new product on next use.
            activity.photoUrls.clear();
            activity.bindProduct();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.loadingLayout.loadFail();
    }
}
