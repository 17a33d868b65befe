package unnamed;

import android.content.Intent;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.wedding.WeddingCommentActivity;

/**
 * "快去写第一条评论吧" on a hotel without reviews, after the login check: opens the review form for
 * this hotel (review type "1" rates hall, dishes and service and lets the user pick a hall).
 */
public class HotelLoginCallback implements ActionCallback3 {
    public final HotelDetailClickHandler handler;

    public HotelLoginCallback(HotelDetailClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        HotelDetailActivity activity = handler.activity;
        Intent intent = new Intent(activity, WeddingCommentActivity.class);
        intent.putExtra("entity_id", HotelDetailActivity.getHotelInfo(activity).getTitle());
        intent.putExtra("bizname", HotelDetailActivity.getHotelInfo(activity).getAddress());
        intent.putExtra("review_type", "1");
        intent.putExtra("service_type", "1");
        intent.putStringArrayListExtra("hall_name", HotelDetailActivity.getHallNames(activity));
        activity.jumpActivity(intent);
    }
}
