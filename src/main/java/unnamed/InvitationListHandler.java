/*
 * Takes the result of a request for a CouponListFragment2. Both outcomes stop the refresh spinner;
 * a List result replaces the fragment's coupons, and anything else shows the load-fail error.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

public class InvitationListHandler extends BusinessHandler {

    public final CouponListFragment2 host;

    public InvitationListHandler(CouponListFragment2 fragment, RequestCallback3 callback) {
        super(callback);
        this.host = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        this.host.refreshLayout.setRefreshing(false);
        if (data instanceof List) {
            // The List is cast to ArrayList, so a List of another class throws here.
            this.host.coupons = (ArrayList) data;
        } else {
            this.host.loadingLayout.showErrorLoadFail();
        }
        // This also runs for non-list data, and then renders the coupons the fragment already
        // held.
        this.host.renderCoupons();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        this.host.refreshLayout.setRefreshing(false);
        this.host.loadingLayout.showErrorLoadFail();
    }
}
