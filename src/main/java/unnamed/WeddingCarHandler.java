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

    /**
     * A null result skips the merge but still signals load complete. The first page replaces the
     * car list; later pages are appended to it.
     */
    @Override
    public void onSuccess2(Object object) {
        if (object != null) {
            WeddingCarListModel order = (WeddingCarListModel) object;
            WeddingCarListActivity.setTotal(activity, order.getTotal());
            if (WeddingCarListActivity.getCarList(activity) == null || WeddingCarListActivity.getCarList(activity).isEmpty()) {
                WeddingCarListActivity.setCarList(activity, order.getWeddingCarList());
            } else {
                WeddingCarListActivity.getCarList(activity).addAll(order.getWeddingCarList());
            }
        }
        WeddingCarListActivity.onLoadComplete(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
    }
}
