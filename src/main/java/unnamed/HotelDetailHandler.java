/*
 * Request handler that, on success, refreshes the favourite icon of the HotelDetailActivity
 * reached through its FavoriteCallback3 owner; failures are ignored, so the icon keeps its
 * previous state.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 请求成功后刷新酒店详情页的收藏图标
 */
public class HotelDetailHandler extends BusinessHandler {

    public final FavoriteCallback3 owner;

    public HotelDetailHandler(FavoriteCallback3 owner, RequestCallback3 callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // Goes through the favourite login callback to reach the detail activity.
        HotelDetailActivity activity = this.owner.activity;
        // The response object is not inspected; any successful result triggers the refresh.
        HotelDetailActivity.updateFavoriteIcon(activity);
    }

    @Override
    public void onFailure(ResultCode error) {}
}
