/*
 * Merges a page of wedding cars into the list activity. A non-null reply updates the total count
 * and either becomes the car list (when none is held or it is empty) or is appended to it. The
 * list is refreshed after every success, null reply included, and failures leave everything
 * unchanged.
 */
package unnamed;

import com.torvara.android.model.weddingCar.WeddingCarListModel;
import com.torvara.android.view.weddingCar.WeddingCarListActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingCarHandler extends BusinessHandler {
    public WeddingCarHandler(WeddingCarListActivity activity, RequestCallback3 mCallback) {
        super(mCallback);
        this.activity = activity;
    }

    public final WeddingCarListActivity activity;

    @Override
    public void onSuccess(Object object) {
        if (object != null) {
            WeddingCarListModel order = (WeddingCarListModel) object;
            WeddingCarListActivity.setTotalCount(activity, order.getTotal());
            // A null or empty current list is taken as the first page, so the reply's list is set
            // directly instead of appended.
            if (WeddingCarListActivity.getCars(activity) == null || WeddingCarListActivity.getCars(activity).isEmpty()) {
                WeddingCarListActivity.setCars(activity, order.getWeddingCarList());
            } else {
                WeddingCarListActivity.getCars(activity).addAll(order.getWeddingCarList());
            }
        }
        WeddingCarListActivity.refreshCarList(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
