package unnamed;

import com.torvara.android.model.profile.order.AppointmentOrderModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * One page of "我的预约单": keeps the page model and its total, then lets the list append or
 * replace its rows.
 */
public class AppointmentListHandler extends BusinessHandler {
    public final AppointmentListFragment fragment;

    public AppointmentListHandler(AppointmentListFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        stopLoading();
        if (result instanceof AppointmentOrderModel) {
            AppointmentOrderModel model = (AppointmentOrderModel) result;
            fragment.orderModel = model;
            AppointmentListFragment.setTotalCount(fragment, NumberUtils.parseInt(model.getTotal()));
        } else {
            fragment.orderModel = null;
        }
        AppointmentListFragment.getListView(fragment).onLoadMoreComplete();
        AppointmentListFragment.pageLoaded(fragment, AppointmentListFragment.getPageNo(fragment));
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        stopLoading();
        int page = AppointmentListFragment.getPageNo(fragment);
        if (page > 0) {
            // The page that failed is asked for again on the next load-more.
            AppointmentListFragment.setPageNo(fragment, page - 1);
            AppointmentListFragment.getListView(fragment).onLoadFail();
        }
    }

    public final void stopLoading() {
        if (AppointmentListFragment.getRefreshLayout(fragment) != null) {
            AppointmentListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
    }
}
