/*
 * Click handler on the hotel detail screen that first logs an analytics event tagged with the
 * hotel id, then opens the wedding menu screen, passing along a position when the clicked view
 * carries one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.view.hotel.WeddingMenuActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingMenuClickListener extends BaseClickListener {
    public final HotelDetailActivity activity;

    public WeddingMenuClickListener(HotelDetailActivity hotelDetailActivity) {
        this.activity = hotelDetailActivity;
    }

    @Override
    public void onViewClick(View view) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("itemId", HotelDetailActivity.getHotelId(this.activity));
        AnalyticsHelper.logEventWithScore(this.activity, "酒店详情", "HotelDetail_Menu", "婚宴菜单", hashMap);
        Intent intent = new Intent(this.activity.getApplicationContext(), WeddingMenuActivity.class);
        // The tag is stored under the view's own id as key; only an Integer tag becomes the
        // "position" extra, otherwise the menu screen receives no position.
        if ((view.getTag(view.getId()) instanceof Integer)) {
            intent.putExtra("position", (Integer) view.getTag(view.getId()));
        }
        this.activity.jumpActivity(intent);
    }
}
