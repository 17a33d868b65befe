/*
 * When the comment action fires, logs a scored analytics event carrying the business id, then
 * opens the comment screen for that business with its id, its name and a service type of "5".
 * Everything is read through the host listener's activity; the loading flag and load are unused.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingCommentActivity;

import java.util.HashMap;
import java.util.Map;

public class CommentClickListener implements ActionCallback3 {
    public final WeddingBizDetailClickListener host;

    public CommentClickListener(WeddingBizDetailClickListener host) {
        this.host = host;
    }

    @Override
    public void setLoading(boolean hasCouponShow) {
        Map<String, String> param = new HashMap<>();
        // The event parameter and the intent both take the id from getBizId.
        param.put("itemId",
                WeddingBizDetailActivity.getBizId(host.activity));
        AnalyticsHelper.logEventWithScore(host.activity,
                "婚纱摄影商家底板页", "B_HunSha_DetailSJ_DianPing",
                "婚纱商家底板页_点评", param);
        Intent intent = new Intent(host.activity, WeddingCommentActivity.class);
        intent.putExtra("entity_id",
                WeddingBizDetailActivity.getBizId(host.activity));
        // getBizDetail must return a non-null detail here, or getName throws.
        intent.putExtra("bizname",
                WeddingBizDetailActivity.getBizDetail(host.activity).getName());
        intent.putExtra("service_type", "5");
        host.activity.jumpActivity(intent);
    }

    @Override
    public void load() {

    }
}
