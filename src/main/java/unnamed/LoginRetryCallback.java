package unnamed;

import android.content.Intent;

import com.torvara.android.view.hotel.HotelDateActivity;
import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * "档期查询" on the hotel detail, once the login check has passed: opens the hotel's schedule
 * calendar.
 */
public class LoginRetryCallback implements ActionCallback3 {
    public final HotelDetailActivity activity;

    public LoginRetryCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        Intent intent = new Intent(activity, HotelDateActivity.class);
        intent.putExtra("hotel_id", HotelDetailActivity.getHotelId(activity));
        intent.putExtra("isFromHotelDetail", true);
        activity.jumpActivity(intent);
    }
}
