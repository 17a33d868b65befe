package unnamed;

import com.torvara.android.view.hotel.AppointmentActivity;

/**
 * Registered on "activity_exorder" and "activity": when an order flow ends (or the city changes)
 * the appointment screen is closed, whatever was posted.
 */
public class ReserveEventListener implements EventListener {
    public final AppointmentActivity activity;

    public ReserveEventListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.finish();
    }
}
