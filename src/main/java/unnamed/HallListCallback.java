package unnamed;

import com.torvara.android.view.hotel.HallActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of the hall list request. HallListParser has already stored the halls on the shared
 * hotel (code "22"), so this only redraws the list and ends the refresh state.
 */
public class HallListCallback extends BusinessHandler {
    public final HallActivity activity;

    public HallListCallback(HallActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        stopRefreshing();
        HallActivity.setInitialLoad(activity, false);
        if (activity.dataManager.getHalls() == null || activity.dataManager.getHalls().isEmpty()) {
            HallActivity.getLoadingLayout(activity).showNoDataMessage("暂无宴会厅信息");
            return;
        }
        HallActivity.refreshAdapter(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        stopRefreshing();
        // A failed first load shows the retry view; a failed pull-to-refresh keeps the old list.
        if (activity.initialLoad) {
            HallActivity.getLoadingLayout(activity).showErrorLoadFail();
        }
    }

    public final void stopRefreshing() {
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
