package unnamed;

import com.torvara.android.apihepler.HotelApiHelper;
import com.torvara.android.view.hotel.HotelDetailActivity;

/**
 * The favourite star of the hotel detail, after the login check: removes the hotel when it is
 * already a favourite, adds it otherwise.
 */
public class FavoriteCallback3 implements ActionCallback3 {
    public final HotelDetailActivity activity;

    public FavoriteCallback3(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        if (HotelDetailActivity.isFavorited(activity)) {
            HotelDetailActivity.cancelCollect(activity);
            return;
        }
        try {
            activity.showProgress("正在收藏...");
            new HotelApiHelper().addFavorite(new CollectCallback(activity, activity, true),
                    HotelDetailActivity.getHotelId(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
