package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

/**
 * A tap on the review block of the hotel detail (title, a review, a picture or "查看全部") opens the
 * hotel's review list.
 */
public class HotelCommentClickListener extends BaseClickListener {
    public final HotelDetailActivity activity;

    public HotelCommentClickListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        AnalyticsHelper.logEvent(activity, "酒店详情", "HotelDetail_Comment", "酒店详情_评价");
        Intent intent = new Intent(activity, WeddingBizCommentListActivity.class);
        // The same extras the vendor and celebration detail pages send; hotels are review and
        // service type "1", and the hall names let a new review name its hall.
        intent.putExtra("entity_id", HotelDetailActivity.getHotelInfo(activity).getTitle());
        intent.putExtra("biz_name", HotelDetailActivity.getHotelInfo(activity).getAddress());
        intent.putExtra("review_type", "1");
        intent.putExtra("service_type", "1");
        intent.putStringArrayListExtra("hall_name", HotelDetailActivity.getHallNames(activity));
        activity.jumpActivity(intent);
    }
}
