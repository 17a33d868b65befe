/*
 * Handles the reply to removing the hotel from the favourites on the image page. The outcome is
 * read from the favourite controller's result header, not from the result argument. A title equal
 * to the remove-success code clears the controller text, marks the hotel uncollected, clears the
 * screen's favourite flag and lowers the session count. Any other title shows the header's
 * subtitle instead.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailImageActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of removing the hotel from the favourites on the image page; the counterpart of
 * FavoriteResponseHandler2.
 */
public class CancelFavoriteResponseHandler extends BusinessHandler {
    public final HotelDetailImageActivity activity;

    public CancelFavoriteResponseHandler(HotelDetailImageActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        HotelListModel.Header header = HotelDetailImageActivity.getFavoriteController(activity).getResult();
        if (FavoriteStatus.remove_success.getCode().equals(header.getTitle())) {
            activity.showToast("已取消收藏");
            HotelDetailImageActivity.getFavoriteController(activity).setResultText("");
            HotelDetailImageActivity.getHotelProvider(activity).setCollected("0");
            HotelDetailImageActivity.setFavorite(activity, false);
            // The favourite count kept in the session goes down by one, never below zero.
            SessionState session = (SessionState) ClassRegistry.forCode("51");
            // For example, a balance of "3" is stored as "2", while "0" gives -1, which is stored
            // as "0".
            int count = NumberUtils.parseInt(session.getBalance()) - 1;
            session.setBalance(String.valueOf(count < 0 ? 0 : count));
        } else {
            activity.showToast(header.getSubtitle());
        }
        // This runs on both branches, so the icon always follows the flag, which only the success
        // branch changes.
        activity.setFavoriteIcon(HotelDetailImageActivity.isFavoriteOf(activity));
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("取消收藏失败");
    }
}
