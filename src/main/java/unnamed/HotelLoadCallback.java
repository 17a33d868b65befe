package unnamed;

import android.content.Intent;

import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * Result of the hotel detail request. HotelDetailParser has filled the shared hotel (code "22"),
 * so this draws the page, then asks for the favourite state and the similar hotels. A detail
 * opened with "open_cal" goes on to the schedule calendar once the first load is done.
 */
public class HotelLoadCallback extends BusinessHandler {
    public final HotelDetailActivity activity;
    /**
     * True for a reload (refresh, login): the calendar is then not opened again.
     */
    public final boolean force;

    public HotelLoadCallback(HotelDetailActivity activity, RequestCallback3 callback, boolean force) {
        super(callback);
        this.activity = activity;
        this.force = force;
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        HotelDetailActivity.setHasLoaded(activity, true);
        HotelDetailActivity.showHotelDetail(activity);
        HotelDetailActivity.updateFavoriteIcon(activity);
        HotelDetailActivity.loadHotelInfo(activity);
        activity.loadRecommend(false);
        if (!force && HotelDetailActivity.isOpenCalendar(activity)) {
            Intent intent = new Intent(activity, HotelDateActivity.class);
            intent.putExtra("hotel_id", HotelDetailActivity.getHotelId(activity));
            intent.putExtra("isFromHotelDetail", true);
            activity.jumpActivity(intent);
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        HotelDetailActivity.setHasLoaded(activity, false);
    }
}
