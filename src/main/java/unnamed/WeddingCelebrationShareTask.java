/*
 * When the action callback fires, submits a booking lead for a wedding celebration work. The
 * activity's biz id and biz name and a fixed remark are formatted into one string and sent through
 * submitOrder, and OrderSuccessHandler3 handles the reply. load does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingCelebrationShareTask implements ActionCallback3 {

    public final WeddingCelebrationSimpleWorksDetailActivity activity;

    public WeddingCelebrationShareTask(WeddingCelebrationSimpleWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("biz_id", activity.bizId);
        hashMap.put("biz_name", activity.bizNameText);
        hashMap.put("remark", "App\u5a5a\u5e86\u4f5c\u54c1\u9884\u7ea6\u4e0b\u5355");
        String objectToString = LeadDetailFormatter.format(hashMap);
        // The request takes the builder itself, not the result of build()
        RequestConfig.Builder builder = new RequestConfig.Builder();
        // The request setup matches TravelOrderSubmitTask; only the map values, the fixed
        // arguments 28 and "7" and the handler differ.
        builder.setActivityHolder(new ActivityHolder(activity));
        builder.build();
        HttpRequest2 request = new HttpRequest2(builder);
        OrderSuccessHandler3 obj = new OrderSuccessHandler3(this, activity);

        request.submitOrder(obj, 28, "7", objectToString);
    }

    @Override
    public void load() {
    }
}
