package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * "HOTELDETAIL_refresh": another hotel screen changed the shared hotel (a favourite, a login), so
 * this detail reloads. A closing detail screen posts null on the same channel after it has
 * unregistered, which also reaches the detail screens still open below it.
 */
public class RefreshListener2 implements EventListener {
    public final HotelDetailActivity activity;

    public RefreshListener2(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        if (activity.isFinishing()) {
            return;
        }
        HotelDetailActivity.loadHotel(activity, true);
    }
}
