/*
 * Handles the reply to adding a hotel to the favourites or removing it. The progress dialog is
 * dismissed, and the code and message are read from the result header kept in the activity's
 * settings, not from the callback argument. The hotel's collected flag, the session's balance
 * value and the favourite icon are then updated to match. Which codes count as success depends on
 * the adding flag.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of adding the hotel to, or removing it from, the favourites on the detail page. The
 * favourite endpoint answers {code,msg}; ResultParser puts them in the shared result header.
 */
public class CollectCallback extends BusinessHandler {
    public final HotelDetailActivity activity;
    /**
     * True for the add request, false (the two-argument form) for the removal.
     */
    public final boolean adding;

    public CollectCallback(HotelDetailActivity activity, RequestCallback3 callback) {
        this(activity, callback, false);
    }

    public CollectCallback(HotelDetailActivity activity, RequestCallback3 callback, boolean adding) {
        super(callback);
        this.activity = activity;
        this.adding = adding;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgress();
        HotelListModel.Header header = HotelDetailActivity.getSettings(activity).getResult();
        String code = header.getTitle();
        // The registry may yield no session for code "51", so each balance update checks for null.
        SessionState session = (SessionState) ClassRegistry.forCode("51");
        if (adding) {
            // A fresh add and an already-added reply both mark the hotel as collected. Only the
            // fresh add raises the balance by one, e.g. "3" becomes "4", and an already-added
            // reply shows the server's message instead of "收藏成功".
            if (FavoriteStatus.add_success.getCode().equals(code) || FavoriteStatus.already_added.getCode().equals(code)) {
                activity.showToast(FavoriteStatus.add_success.getCode().equals(code) ? "收藏成功" : header.getSubtitle());
                HotelDetailActivity.getHotelInfo(activity).setCollected("1");
                if (FavoriteStatus.add_success.getCode().equals(code) && session != null) {
                    session.setBalance(String.valueOf(NumberUtils.parseInt(session.getBalance()) + 1));
                }
            } else {
                activity.showToast(header.getSubtitle());
            }
        } else {
            if (FavoriteStatus.remove_success.getCode().equals(code)) {
                activity.showToast("已取消收藏");
                HotelDetailActivity.getHotelInfo(activity).setCollected("0");
                if (session != null) {
                    // The lowered count is clamped at zero: a balance of "0" gives -1, which is
                    // stored as "0".
                    int count = NumberUtils.parseInt(session.getBalance()) - 1;
                    session.setBalance(String.valueOf(count < 0 ? 0 : count));
                }
            } else {
                activity.showToast(header.getSubtitle());
            }
        }
        // Runs on every success reply, even when the server refused, so the icon follows the
        // current collected flag.
        HotelDetailActivity.updateFavoriteIcon(activity);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.dismissProgress();
        activity.showToast(adding ? "收藏失败" : "取消收藏失败");
    }
}
