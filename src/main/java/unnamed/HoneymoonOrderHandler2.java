package unnamed;

import com.torvara.android.model.honeymoon.HoneymoonOrderDetailModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * Handles the honeymoon order-detail request. Both outcomes first stop the fragment's
 * pull-to-refresh spinner, then either bind the loaded detail or show the load-failure view.
 */
public class HoneymoonOrderHandler2 extends BusinessHandler {

    public final HoneymoonOrderDetailFragment fragment;

    public HoneymoonOrderHandler2(HoneymoonOrderDetailFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        HoneymoonOrderDetailFragment.getRefreshLayout(fragment).setRefreshing(false);

        if (result instanceof HoneymoonOrderDetailModel) {
            // The model is stored on the fragment before its code is checked, so even a response
            // with a code other than "1" replaces the previous detail. Only code "1" binds. Any
            // other code, or a result that is not a HoneymoonOrderDetailModel, shows the error
            // view.
            HoneymoonOrderDetailFragment.setOrderDetail(fragment, (HoneymoonOrderDetailModel) result);
            if (HoneymoonOrderDetailFragment.getOrderDetail(fragment).getCode().equals("1")) {
                HoneymoonOrderDetailFragment.bindOrderDetail(fragment);
            } else {
                HoneymoonOrderDetailFragment.getLoadingLayout(fragment).showErrorLoadFail();
            }
        } else {
            HoneymoonOrderDetailFragment.getLoadingLayout(fragment).showErrorLoadFail();
        }
    }

    @Override
    public void onFailure(ResultCode error) {
        HoneymoonOrderDetailFragment.getRefreshLayout(fragment).setRefreshing(false);
        HoneymoonOrderDetailFragment.getLoadingLayout(fragment).showErrorLoadFail();
    }
}
