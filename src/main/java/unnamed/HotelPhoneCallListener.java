/*
 * Handles the hotel phone action sheet. Choosing the first item logs a scored analytics event,
 * records a lead order and may start a call. Any other choice only logs a cancel event.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.torvara.android.view.hotel.HotelDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class HotelPhoneCallListener implements ActionSheetDialog.ClickCallback {
    public final HotelDetailActivity activity;
    public final String phone;

    public HotelPhoneCallListener(HotelDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onItemSelected(int which) {
        // Only index 0 is the call option; every other index, including negative ones, takes the
        // cancel branch.
        if (which != 0) {
            //取消
            AnalyticsHelper.logEvent(activity, "酒店详情", "HotelDetail_Phone_Cancel", "取消");
        } else {
            //呼叫
            Map<String, String> map = new HashMap();
            // The hotel id is attached under the key itemId, so the scored event can be tied to a
            // hotel.
            map.put("itemId", HotelDetailActivity.getHotelId(activity));
            AnalyticsHelper.logEventWithScore(activity, "酒店详情", "B_HotelDetail_CallSJ_Phone",
                    "婚宴底板页_联系商家_号码", map);

            // Records the call as a lead order (tag 55). The hotel info must be non-null here, since its name and bizId are read; 55 is passed as
            // given.
            activity.submitOrder(HotelDetailActivity.getHotelId(activity), HotelDetailActivity.getHotelInfo(activity).getName(),
                    HotelDetailActivity.getHotelInfo(activity).getBizId(), "", "", "", 55,
                    null, null);

            // The call intent is launched only when the device reports it can handle the dial
            // action; otherwise the order is still submitted but nothing opens.
            if (DisplayUtils.canHandleAction(activity, Intent.ACTION_DIAL)) {
                // The phone string is appended to "tel:" unchanged, so a null phone yields the URI
                // text "tel:null".
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                        "tel:" + phone));
                activity.jumpActivity(intent);
            }
        }
    }
}
