/*
 * Acts on a hotel detail reserve action. load does nothing. setLoading, whatever flag it gets,
 * logs the reserve-venue analytics event with the stored parameters and opens AppointmentActivity
 * through the detail screen's activity.
 */
package unnamed;

import com.torvara.android.view.hotel.AppointmentActivity;

import java.util.Map;

public class ScheduleOrderCallback implements ActionCallback3 {
    public final Map analyticsParams;
    public final HotelDetailClickListener activity;

    public ScheduleOrderCallback(HotelDetailClickListener activity, Map analyticsParams) {
        this.activity = activity;
        this.analyticsParams = analyticsParams;
    }

    @Override
    public void load() {

    }

    @Override
    public void setLoading(boolean accept) {
        AnalyticsHelper.logEventWithScore(activity.activity, "酒店详情", "HotelDetail_Reserve", "酒店详情_预约场地", analyticsParams);
        activity.activity.jumpActivity(AppointmentActivity.class);
    }
}
