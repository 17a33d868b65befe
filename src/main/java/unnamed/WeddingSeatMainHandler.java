/*
 * Request handler for the wedding seat screen. On failure it shows the loading layout's error
 * state and a no-connection toast. On success it ends loading and shows either an empty-state
 * fragment or a seat list fragment in the main fragment container, depending on the seat info.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingSeat.WeddingSeatInfoModel;
import com.torvara.android.view.weddingSeats.WeddingSeatMainActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingSeatMainHandler extends BusinessHandler {
    public final WeddingSeatMainActivity activity;

    public WeddingSeatMainHandler(WeddingSeatMainActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override // com.torvara.library.controller.BusinessHandler
    public void onFailure(ResultCode resultcode) {
        this.activity.loadingLayout.showErrorLoadFail();
        this.activity.showToast(this.activity.getString(R.string.network_no_connect_text));
    }

    @Override // com.torvara.library.controller.BusinessHandler
    public void onSuccess(Object obj) {
        this.activity.loadingLayout.loadSuccess();
        // The success argument is not used; the data shown is whatever the activity's seat manager
        // returns at this point.
        WeddingSeatInfoModel weddingSeatInfoModel = this.activity.seatManager.getSeatInfo();
        if (weddingSeatInfoModel == null || weddingSeatInfoModel.getSeatsListInfoList() == null) {
            FragmentNavigator.showFragment(this.activity, new WeddingSeatEmptyFragment(), R.id.weddingSeatMainFragment);
            return;
        }
        // A null model or a null seat list took the empty-state branch above, so the list fragment
        // always receives a model with a list before it is shown.
        WeddingSeatListFragment weddingSeatListFragment = (WeddingSeatListFragment) Fragment.instantiate(this.activity, WeddingSeatListFragment.class.getName());
        weddingSeatListFragment.updateSeatInfo(weddingSeatInfoModel);
        FragmentNavigator.showFragment(this.activity, weddingSeatListFragment, R.id.weddingSeatMainFragment);
    }
}
