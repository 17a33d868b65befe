/*
 * Receives the discovery product request result and passes a list payload to the activity to
 * rebuild its tabs. Failures are ignored.
 */
package unnamed;

import com.torvara.android.view.discovery.DiscoveryProductListActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class ProductListHandler extends BusinessHandler {
    public final DiscoveryProductListActivity activity;

    public ProductListHandler(DiscoveryProductListActivity activity, RequestCallback3 callback3) {
        super(callback3);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // A null result already fails instanceof. Non-list data is dropped silently.
        if (data != null && data instanceof List<?>) {
            activity.updateTabs((List) data);
        }
    }

    /**
     * Errors leave the existing tabs unchanged.
     */
    @Override
    public void onFailure(ResultCode resultCode) {
        // nop
    }
}
