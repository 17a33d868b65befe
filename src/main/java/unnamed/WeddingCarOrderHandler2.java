/*
 * Handles the wedding car order detail response. A bean result stops the pull-to-refresh indicator
 * and is copied into the fragment's held order bean. Order info is bound only when that bean's
 * code is "1". Any other code, any non-bean result and any request failure show the load-failure
 * view.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCarOrderBean;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCarOrderHandler2 extends BusinessHandler {
    public final WeddingCarOrderDetailFragment fragment;

    public WeddingCarOrderHandler2(WeddingCarOrderDetailFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof WeddingCarOrderBean) {
            WeddingCarOrderDetailFragment.getRefreshLayout(this.fragment).setRefreshing(false);
            WeddingCarOrderBean bean = (WeddingCarOrderBean) data;
            // setBean fills the fragment's existing bean from the response, and the code is then
            // read from that held bean, not from the response object.
            WeddingCarOrderDetailFragment.getOrderBean(this.fragment).setBean(bean);
            if (WeddingCarOrderDetailFragment.getOrderBean(this.fragment).getCode().equals("1")) {
                WeddingCarOrderDetailFragment.callBindOrderInfo(this.fragment);
            } else {
                WeddingCarOrderDetailFragment.getLoadingLayout(this.fragment).showErrorLoadFail();
            }
        } else {
            // A result of the wrong type is treated like a failed load, but unlike onFailure this
            // path does not touch the refresh indicator.
            WeddingCarOrderDetailFragment.getLoadingLayout(this.fragment).showErrorLoadFail();
        }
    }

    @Override
    public void onFailure(ResultCode result) {
        // The refresh indicator is stopped first so the failure view is not left under a spinning
        // refresh.
        WeddingCarOrderDetailFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        WeddingCarOrderDetailFragment.getLoadingLayout(this.fragment).showErrorLoadFail();
    }

}
