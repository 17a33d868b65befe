/*
 * Reduces the recommendation request's success result to the Product items it holds and gives them
 * to the detail activity's showRecommendations.
 */
package unnamed;

import com.torvara.android.model.discovery.Product;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommendations under a product: up to two are shown in the list footer. A failure just leaves
 * the footer out.
 */
public class RecommendationLoadHandler extends BusinessHandler {
    public final DiscoveryProductDetailActivity activity;

    public RecommendationLoadHandler(DiscoveryProductDetailActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // A ProductDataSource is unwrapped to its product list first, so both result shapes go
        // through the same filtering below.
        if (response instanceof ProductDataSource) {
            response = ((ProductDataSource) response).getProducts();
        }
        // Any other result, null included, returns here and the activity is not called.
        if (!(response instanceof List)) {
            return;
        }
        List<Product> products = new ArrayList<Product>();
        // Elements that are not Products are dropped; the filtered copy is passed on even when it
        // is empty.
        for (Object item : (List<?>) response) {
            if (item instanceof Product) {
                products.add((Product) item);
            }
        }
        activity.showRecommendations(products);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
