/*
 * A click builds an intent for WeddingBizCommentListActivity whose extras depend on the host's
 * concrete class, then starts it through the host's jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * "All comments" of a business page: opens the comment list for it (travel: review 2 / service
 * 555; celebration: review 3 / service 7).
 */
public class AllCommentsClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public AllCommentsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WeddingBizCommentListActivity.class);
        // Any other host opens the list with no extras.
        if (activity instanceof TravelBizDetailActivity) {
            TravelBizDetailActivity travel = (TravelBizDetailActivity) activity;
            intent.putExtra("entity_id", travel.bizId);
            // The name falls back to an empty string while the business detail is still null, that
            // is, not yet loaded.
            intent.putExtra("biz_name", travel.bizDetail != null ? travel.bizDetail.getName() : "");
            intent.putExtra("service_type", "555");
            intent.putExtra("review_type", "2");
        } else if (activity instanceof WeddingCelebrationDetailActivity) {
            WeddingCelebrationDetailActivity cel = (WeddingCelebrationDetailActivity) activity;
            intent.putExtra("entity_id", cel.bizId);
            intent.putExtra("biz_name", cel.detailModel != null ? cel.detailModel.getName() : "");
            intent.putExtra("review_type", "3");
            intent.putExtra("service_type", "7");
        }
        // Runs for every host, including the unmatched case.
        activity.jumpActivity(intent);
    }
}
