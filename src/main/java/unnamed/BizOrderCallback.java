/*
 * When the action fires, builds a JSON body with the business id, the business name and a fixed
 * remark, then sends it with a progress dialog tied to the activity. The response goes to a
 * TravelOrderResultHandler. The hasCouponShow flag is ignored and load does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelBizDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BizOrderCallback implements ActionCallback3 {
    public final TravelBizDetailActivity activity;

    public BizOrderCallback(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean hasCouponShow) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("biz_id", activity.bizDetail.getId());
            obj.put("biz_name", activity.bizDetail.getName());
            obj.put("remark", "App旅拍商家预约下单");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.setDialogHolder(new ActivityHolder(activity));
        requestConfig.build();
        HttpRequest2 httpRequest = new HttpRequest2(requestConfig);
        // 44 and "5" are fixed arguments sent with every order, alongside the JSON text.
        httpRequest.sendRequest(new TravelOrderResultHandler(this, activity), 44, "5", obj.toString());
    }

    @Override
    public void load() {

    }
}
