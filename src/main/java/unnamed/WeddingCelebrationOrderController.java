/*
 * The setLoading callback sends the order request: it builds a JSON body from the activity's
 * detail model (business id, name and a fixed remark) and sends it through HttpRequest2. An
 * ActivityHolder is the loading listener and a WeddingCelebrationOrderHandler takes the response;
 * load does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WeddingCelebrationOrderController implements ActionCallback3 {
    public final WeddingCelebrationDetailActivity activity;


    public WeddingCelebrationOrderController(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean loading) {
        JSONObject json = new JSONObject();
        try {
            json.put("biz_id", activity.detailModel.getBiz_id());
            json.put("biz_name", activity.detailModel.getName());
            json.put("remark", "App婚庆商家预约下单");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.setLoadingListener(new ActivityHolder(activity));
        builder.build();
        new HttpRequest2(builder).send(new WeddingCelebrationOrderHandler(this, activity), 17, "7", json.toString());
    }

    @Override
    public void load() {
    }


}
