package unnamed;

import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * Share from the hotel detail once the login check has passed.
 */
public class ShareLoginCallback implements ActionCallback3 {
    public final HotelDetailActivity activity;

    public ShareLoginCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        HotelDetailActivity.share(activity);
    }
}
