/*
 * Runs after the travel business page's comment action. It logs a comment event with the business
 * id and then opens the comment screen for that business.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.wedding.WeddingCommentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 旅拍商家详情页点评回调：记录统计后跳转点评页面。
 */
public class TravelBizCommentActionCallback implements ActionCallback3 {

    public final TravelBizClickListener holder;

    public TravelBizCommentActionCallback(TravelBizClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        Map<String, String> hashMap = new HashMap<String, String>();
        // The same bizId fills both the analytics itemId and the entity_id extra below.
        hashMap.put("itemId", holder.activity.bizId);
        AnalyticsHelper.logEventWithScore(holder.activity, "旅拍商家底板页", "B_LvPai_DetailSJ_DianPing",
                "旅拍商家底板页_点评", hashMap);

        Intent intent = new Intent(holder.activity, WeddingCommentActivity.class);
        intent.putExtra("entity_id", holder.activity.bizId);
        intent.putExtra("service_type", "555");
        // bizDetail must already be loaded; if it is null, getName throws here before the jump.
        intent.putExtra("bizname", holder.activity.bizDetail
                .getName());
        holder.activity.jumpActivity(intent);
    }

    /**
     * The failure path does nothing, so the user stays on the detail page.
     */
    @Override
    public void load() {
    }
}
