package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * "update_wedding_biz_detail_view" is posted after a review was saved: the hotel detail reloads
 * its favourite state and the review block (the package request also brings the comments).
 */
public class BizDetailListener implements EventListener {
    public final HotelDetailActivity activity;

    public BizDetailListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        HotelDetailActivity.loadHotelInfo(activity);
        activity.loadPackages();
    }
}
