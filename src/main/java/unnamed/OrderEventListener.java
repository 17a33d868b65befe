package unnamed;

import com.torvara.android.view.hotel.HotelCouponActivity;

/**
 * Registered on "activity_exorder": once the order flow that started here has finished, the
 * hotel gift screen closes.
 */
public class OrderEventListener implements EventListener {
    public final HotelCouponActivity activity;

    public OrderEventListener(HotelCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.finish();
    }
}
