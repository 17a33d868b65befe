/*
 * Handles the reply to an add-to-favorites request from the hotel image screen. It reads the
 * outcome from the activity's favorite controller rather than from the callback argument. On the
 * success code it marks the hotel collected and raises the session's stored count. Otherwise it
 * shows the server's subtitle.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailImageActivity;
import com.torvara.library.controller.BusinessHandler;

public class FavoriteResponseHandler2 extends BusinessHandler {
    public final HotelDetailImageActivity activity;


    public FavoriteResponseHandler2(HotelDetailImageActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.dismissProgress();
        HotelListModel.Header header = HotelDetailImageActivity.getFavoriteController(this.activity).getResult();
        // The header's title holds the status code, compared with the code of
        // FavoriteStatus.add_success.
        if (header.getTitle().equals(FavoriteStatus.add_success.getCode())) {
            this.activity.showToast("收藏成功");
            HotelDetailImageActivity.getFavoriteController(this.activity).setResultText("");
            HotelDetailImageActivity.getHotelProvider(this.activity).setCollected("1");
            SessionState session = (SessionState) ClassRegistry.forCode("51");
            // The count is kept as a string, so it is parsed, incremented and written back; "4"
            // becomes "5".
            session.setBalance(String.valueOf(NumberUtils.parseInt(session.getBalance()) + 1));
        } else {
            Logger2.log("----" + header.getSubtitle());
            this.activity.showToast(header.getSubtitle());
            // Code "-2" still marks the hotel collected, though the count is not raised.
            if ("-2".equals(header.getTitle())) {
                HotelDetailImageActivity.getHotelProvider(this.activity).setCollected("1");
            }
        }

        // Runs after either branch, so the favorite flag and icon are updated on every reply that
        // reaches onSuccess.
        HotelDetailImageActivity.setFavorite(this.activity, true);
        HotelDetailImageActivity detailActivity = this.activity;
        detailActivity.setFavoriteIcon(HotelDetailImageActivity.isFavoriteOf(detailActivity));
    }

    @Override
    public void onFailure(ResultCode error) {
        // On failure only a toast is shown and the favorite state is left untouched.
        this.activity.dismissProgress();
        this.activity.showToast("收藏失败");
    }
}
