/*
 * Opens the hall image screen when a banquet hall entry on the hotel detail page is clicked. It
 * logs the click first. If the hotel has no halls, it shows a toast and stops. Otherwise it
 * bundles the hall, the hotel arguments from saveHotelArgs and a fixed origin and position, and
 * passes them to the next activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.model.hotel.Hall;
import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.hotel.HotelDetailImageActivity;

public class HotelHallClickListener implements View.OnClickListener {
    public final Hall hall;
    public final HotelDetailActivity activity;

    public HotelHallClickListener(HotelDetailActivity activity, Hall hall) {
        this.activity = activity;
        this.hall = hall;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "\u9152\u5e97\u8be6\u60c5", "HotelDetail_Hall", "\u9152\u5e97\u8be6\u60c5_\u5bb4\u4f1a\u5385\u4ecb\u7ecd");
        // The guard checks the hotel's whole hall list, not this hall. An empty list means no
        // detail screen is opened.
        if (HotelDetailActivity.getHotelInfo(activity).getHalls().size() <= 0) {
            activity.showToast("该酒店的宴会厅详情请致电客服人员");
            return;
        }
        Intent intent = new Intent(activity, HotelDetailImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hall", hall);
        HotelDetailActivity.saveHotelArgs(activity, bundle);
        bundle.putString("fromIn", "1");
        // The position is always 3 for this entry. "fromIn" is always "1".
        bundle.putInt("click_position", 3);
        // Uses the hall's first image when it has a non-empty image list, and otherwise falls back
        // to its single image URL.
        if (hall.getImages() != null && hall.getImages().size() > 0) {
            bundle.putString("click_image", hall.getImages().get(0));
        } else {
            bundle.putString("click_image", hall.getImageUrl());
        }
        intent.putExtras(bundle);
        activity.jumpActivity(intent);
    }
}
