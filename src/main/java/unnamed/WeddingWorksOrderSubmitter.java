/*
 * setLoading ignores its flag and submits an order lead: it maps the activity's bizId, its
 * contactText as biz_name and a fixed remark, formats them with LeadDetailFormatter, and posts the
 * result through HttpRequest2, with OrderSuccessHandler2 handling the reply; load does nothing.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;

import java.util.HashMap;
import java.util.Map;

public class WeddingWorksOrderSubmitter implements ActionCallback3 {
    public final WeddingWorksDetailAlbumActivityNew activity;

    public WeddingWorksOrderSubmitter(WeddingWorksDetailAlbumActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean enabled) {
        Map<String, String> params = new HashMap<>();
        params.put("biz_id", activity.bizId);
        params.put("biz_name", activity.contactText);
        params.put("remark", "App婚纱作品下单");
        String postData = LeadDetailFormatter.format(params);
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setActivityHolder(new ActivityHolder(activity));
        config.build();
        HttpRequest2 httpRequest = new HttpRequest2(config);
        httpRequest.submit(new OrderSuccessHandler2(this, activity), 56, "5", postData);
    }

    @Override
    public void load() {
    }
}
