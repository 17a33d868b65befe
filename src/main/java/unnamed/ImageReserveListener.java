/*
 * Handles the reserve action on the hotel detail image screen: when setLoading is called, it logs
 * an analytics event tagged with the hotel id and then opens the appointment screen.
 */
package unnamed;

import com.torvara.android.view.hotel.AppointmentActivity;
import com.torvara.android.view.hotel.HotelDetailImageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the image-reserve event and opens the appointment screen.
 */
public class ImageReserveListener implements ActionCallback3 {
    public final HotelDetailImageActivity activity;

    public ImageReserveListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isRequest) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", HotelDetailImageActivity.getHotelId(activity));
        AnalyticsHelper.logEventWithScore(activity, "\u9152\u5e97\u56fe\u7247\u8be6\u60c5",
                "HotelDetail_Image_Reserve", "\u8be6\u60c5\u9875_\u5927\u56fe_\u9884\u7ea6\u770b\u5e97", map);

        // The event is logged before the jump, and the same activity serves as the context for
        // both.
        activity.jumpActivity(AppointmentActivity.class);
    }

    @Override
    public void load() {
    }
}
