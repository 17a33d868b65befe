package unnamed;

import android.content.Intent;

import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.view.hotel.HotelDetailImageActivity;

/**
 * "档期查询" on the image page, once logged in: opens the hotel schedule calendar for this hotel.
 */
public class ScheduleLoginListener implements ActionCallback3 {
    public final HotelDetailImageActivity activity;

    public ScheduleLoginListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        Intent intent = new Intent(activity, HotelDateActivity.class);
        intent.putExtra("hotel_id", HotelDetailImageActivity.getHotelId(activity));
        intent.putExtra("isFromHotelDetail", true);
        activity.jumpActivity(intent);
    }
}
