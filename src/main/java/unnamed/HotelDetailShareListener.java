/*
 * Listens to the hotel detail title bar. Back closes the activity, and both right buttons first
 * check that the hotel data has loaded, showing a toast if it has not. Once loaded, one button
 * logs a share event and shares the hotel. The other logs a favorite event that carries the hotel
 * id as itemId, then runs a login check with a FavoriteCallback3.
 */
package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.widget.DxlTopControllerView;

import java.util.HashMap;
import java.util.Map;

public class HotelDetailShareListener implements DxlTopControllerView.OnTitleControllerListener {
    public final HotelDetailActivity activity;

    public HotelDetailShareListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRight02Click() {
        // onRight01Click repeats this guard, so neither share nor favorite can start before the
        // detail has loaded.
        if (!HotelDetailActivity.hasLoaded(activity)) {
            activity.showToast("数据加载失败啦\n您的手机网络不太给力喔,用户不能下单");
        } else {
            AnalyticsHelper.logEvent(activity, "酒店详情", "HotelDetail_Share", "分享");
            HotelDetailActivity.share(activity);
        }
    }

    @Override
    public void onBackClick() {
        activity.finishActivity();
    }

    @Override
    public void onRight01Click() {
        if (!HotelDetailActivity.hasLoaded(activity)) {
            activity.showToast("数据加载失败啦\n您的手机网络不太给力喔,用户不能下单");
        } else {
            Map<String, String> logEventData = new HashMap<>();
            logEventData.put("itemId", HotelDetailActivity.getHotelId(activity));
            AnalyticsHelper.logEventWithScore(activity, "酒店详情", "HotelDetail_Favorite", "酒店详情_收藏",
                    logEventData);
            UserSession.checkLogin(activity, new FavoriteCallback3(activity));
        }
    }
}
