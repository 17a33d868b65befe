/*
 * Opens the venue appointment screen from the hotel detail menu and logs the reserve event first.
 * The work sits in setLoading and runs whatever its boolean argument is, while load does nothing.
 */
package unnamed;

import com.torvara.android.view.hotel.AppointmentActivity;

public class ReserveMenuListener implements ActionCallback3 {
    public final WeddingMenuClickListener2 host;

    public ReserveMenuListener(WeddingMenuClickListener2 host) {
        this.host = host;
    }

    @Override
    public void load() {

    }

    @Override
    public void setLoading(boolean loggedIn) {
        AnalyticsHelper.logEvent(this.host.activity, "酒店详情", "HotelDetail_Menu_Reserve", "预约场地");
        this.host.activity.jumpActivity(AppointmentActivity.class);
    }
}
