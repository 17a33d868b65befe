/*
 * When the action callback fires, builds a lead detail string from the activity's biz id, its
 * extra id and a fixed remark, then submits an order request bound to the activity.
 * TravelOrderSubmitCallback receives the result. load does nothing.
 */
package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class TravelOrderSubmitTask implements ActionCallback3 {

    public final TravelWorksDetailActivity activity;

    public TravelOrderSubmitTask(TravelWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("biz_id", activity.bizId);
        // The "biz_name" key is filled from activity.extraId.
        hashMap.put("biz_name", activity.extraId);
        hashMap.put("remark", "App\u65c5\u62cd\u4f5c\u54c1\u9884\u7ea6\u4e0b\u5355");
        String objectToString = LeadDetailFormatter.format(hashMap);
        // The request takes the builder itself, not the result of build()
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.setActivityHolder(new ActivityHolder(activity));
        builder.build();
        HttpRequest2 request = new HttpRequest2(builder);
        TravelOrderSubmitCallback obj = new TravelOrderSubmitCallback(this, activity);
        // WeddingCelebrationShareTask uses the same request setup; it differs in the map values,
        // the fixed arguments (28 and "7" in place of 57 and "5") and the handler.
        request.submitOrder(obj, 57, "5", objectToString);
    }

    @Override
    public void load() {

    }
}
