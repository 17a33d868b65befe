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
    public void onSuccess2(Object data) {
        // The spinner stops on both paths, so a refresh never stays spinning.
        CouponListFragment2.getRefreshLayout(this.host).setRefreshing(false);
        // Only a List payload is accepted, and it is cast to ArrayList; anything else, including
        // null, shows the load-failure state.
        if (data instanceof List) {
            CouponListFragment2.setCoupons(this.host, (ArrayList) data);
        } else {
            CouponListFragment2.getLoadingLayout(this.host).showErrorLoadFail();
        }
        // The view is reloaded even after the failure state is shown.
        CouponListFragment2.reloadView(this.host);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        CouponListFragment2.getRefreshLayout(this.host).setRefreshing(false);
        CouponListFragment2.getLoadingLayout(this.host).showErrorLoadFail();
    }
}
