/*
 * Sends a booking lead for the travel vendor on screen. The vendor id, the vendor name and a fixed
 * remark go into a map, which is formatted as text and posted with an OrderSuccessHandler.
 */
package unnamed;

import com.torvara.android.view.travel.TravelDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class TravelOrderListener implements ActionCallback3 {
    public final TravelDetailActivity activity;

    public TravelOrderListener(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isLogin) {
        Map<String, String> map = new HashMap<>();
        // Needs detailFragment.detailModel to be loaded already. The flag passed in is not read.
        map.put("biz_id", activity.detailFragment.detailModel.getBizId());
        map.put("biz_name", activity.detailFragment.detailModel.getBizName());
        map.put("remark", "App旅拍套系预约下单");
        String data = LeadDetailFormatter.format(map);
        new HttpRequest2().send(new OrderSuccessHandler(this, activity), 45, "5", data);
    }

    @Override
    public void load() {

    }
}
