/*
 * Booking callback for a wedding series. load does nothing.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class FreeDesignLoginCallback implements ActionCallback3 {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public FreeDesignLoginCallback(WeddingCelebrationSeriesDetailActivity weddingCelebrationSeriesDetailActivity) {
        this.activity = weddingCelebrationSeriesDetailActivity;
    }

    @Override
    public void load() {}

    @Override
    public void setLoading(boolean value) {
        Map<String,String> nv = new HashMap<>();
        nv.put("biz_id", this.activity.bizId);
        nv.put("biz_name",this.activity.seriesDetail.getBiz_name());
        nv.put("remark", "App婚庆套系预约下单");
        String reqString = LeadDetailFormatter.format(nv);
        HttpRequest2 request = new HttpRequest2();
        OrderSubmitSuccessHandler orderSubmitSuccessHandler = new OrderSubmitSuccessHandler(this, this.activity);
        request.send(orderSubmitSuccessHandler, 40, "7", reqString);
    }
}
