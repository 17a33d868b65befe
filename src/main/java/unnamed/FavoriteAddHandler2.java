/*
 * Handles the add-favourite reply on the wedding menu screen. On add_success it marks the menu as
 * collected, updates the icon, clears the helper keyword and adds one to the session balance. Code
 * "-2" marks it as collected without changing the balance, and every non-success code shows the
 * header subtitle.
 */
package unnamed;

import com.torvara.android.view.hotel.WeddingMenuActivity;
import com.torvara.library.controller.BusinessHandler;

public class FavoriteAddHandler2 extends BusinessHandler {

    public final WeddingMenuActivity activity;

    public FavoriteAddHandler2(WeddingMenuActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("收藏失败");
    }

    @Override
    public void onSuccess(Object object) {

        activity.dismissProgress();
        // The status is read from the order helper's header, not from object. Its title carries
        // the result code.
        final HotelListModel.Header header = WeddingMenuActivity.getOrderHelper(activity).getHeader();
        if (header.getTitle().equals(FavoriteStatus.add_success.getCode())) {
            activity.showToast("收藏成功");
            WeddingMenuActivity.setFavorite(activity, true);
            WeddingMenuActivity.invokeUpdateFavoriteIcon(activity, WeddingMenuActivity.isFavorite(activity));
            WeddingMenuActivity.getOrderHelper(activity).setKeyword("");


            WeddingMenuActivity.getMenuInfo(activity).setCollected("1");
            final SessionState mSession = (SessionState) ClassRegistry.forCode("51");
            String storage = mSession.getBalance();
            // Counting up one, so a stored balance of "4" becomes "5".
            int wish = NumberUtils.parseInt(storage);
            wish++;
            storage = String.valueOf(wish);
            mSession.setBalance(storage);


        } else {
            Logger2.log("----" + header.getSubtitle());
            activity.showToast(header.getSubtitle());
            // For "-2" the subtitle toast is shown and the menu is still marked as collected, but
            // the balance is not incremented.
            if ("-2".equals(header.getTitle())) {
                WeddingMenuActivity.setFavorite(activity, true);
                WeddingMenuActivity.getMenuInfo(activity).setCollected("1");
                WeddingMenuActivity.invokeUpdateFavoriteIcon(activity, WeddingMenuActivity.isFavorite(activity));
            }
        }
    }
}
