/*
 * Sends a booking lead for a wedding celebration work when its setLoading callback fires; load
 * does nothing. The lead carries the business id, the activity's subtitle as the business name and
 * a fixed remark. These are formatted into one string and sent with a loading listener tied to the
 * activity.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class WeddingCelebrationWorksBookingListener
implements ActionCallback3 {
    public final WeddingCelebrationWorksDetailActivity activity;

    public WeddingCelebrationWorksBookingListener(WeddingCelebrationWorksDetailActivity weddingCelebrationWorksDetailActivity) {
        this.activity = weddingCelebrationWorksDetailActivity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean bl) {
        // The boolean argument is not read, so every call sends a new request.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("biz_id", this.activity.bizId);
        hashMap.put("biz_name", this.activity.subtitle);
        hashMap.put("remark", "App\u5a5a\u5e86\u4f5c\u54c1\u9884\u7ea6\u4e0b\u5355");
        String string = LeadDetailFormatter.format(hashMap);
        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        requestConfig.setLoadingListener(new ActivityHolder(this.activity));
        requestConfig.build();
        HttpRequest2 httpRequest = new HttpRequest2(requestConfig);
        // The result goes to a callback that holds this listener and the activity.
        httpRequest.send(new WorksBookingCallback(this, this.activity), 28, "7", string);
    }
}
