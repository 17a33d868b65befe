/*
 * Handles the reply to an unfavorite request on the wedding menu screen. It first hides the
 * progress indicator. If the helper's header title matches the remove-success code, it clears the
 * favorite state, icon and keyword, marks the menu as not collected, and lowers a stored counter.
 * Otherwise it shows the header subtitle.
 */
package unnamed;

import com.torvara.android.view.hotel.WeddingMenuActivity;
import com.torvara.library.controller.BusinessHandler;

public class WeddingMenuUnfavoriteHandler extends BusinessHandler {

    public final WeddingMenuActivity activity;

    public WeddingMenuUnfavoriteHandler(WeddingMenuActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        activity.dismissProgress();
        HotelListModel.Header header = WeddingMenuActivity.getOrderHelper(activity).getHeader();
        if (header.getTitle().equals(FavoriteStatus.remove_success.getCode())) {
            activity.showToast("取消收藏成功");
            WeddingMenuActivity.setFavorite(activity, false);
            WeddingMenuActivity.invokeUpdateFavoriteIcon(activity, WeddingMenuActivity.isFavorite(activity));
            WeddingMenuActivity.getOrderHelper(activity).setKeyword("");
            WeddingMenuActivity.getMenuInfo(activity).setCollected("0");
            SessionState state = (SessionState) ClassRegistry.forCode("51");
            // The balance string is parsed, reduced by one and stored back as text, so "5" becomes
            // "4".
            state.setBalance(String.valueOf(NumberUtils.toInt(state.getBalance()) -1));
        } else {
            activity.showToast(header.getSubtitle());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast("取消收藏失败");
    }
}
