/*
 * Logs an analytics event and then opens the comment list for the wedding-celebration business
 * shown in the detail activity. The click reads bizId and detailModel from the activity when it
 * fires, so both must already be set. The activity also carries out the navigation through
 * jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class CommentClickListener3 implements View.OnClickListener {
    public final WeddingCelebrationDetailActivity activity;

    public CommentClickListener3(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("itemId", activity.bizId);
        // The business id goes in under "itemId" so the event can be tied to this business.
        AnalyticsHelper.logEventWithScore(activity, "婚庆商家底板页", "B_HunQing_DetailSJ_DianPing", "婚庆商家底板页_点评", param);

        Intent intent = new Intent(activity, WeddingBizCommentListActivity.class);
        intent.putExtra("entity_id", activity.bizId);
        intent.putExtra("biz_name", activity.detailModel.getName());
        // Both codes are fixed string values sent on every click from this screen.
        intent.putExtra("review_type", "3");
        intent.putExtra("service_type", "7");
        activity.jumpActivity(intent);
    }
}
