/*
 * When setLoading is called, logs an analytics event carrying the business id, then opens
 * WeddingCommentActivity for the current business. The intent carries the business id, its name
 * and fixed review and service type codes. load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class CelebrationDialogListener implements ActionCallback3 {

    public final WeddingCelebrationClickListener owner;

    public CelebrationDialogListener(WeddingCelebrationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void load() {

    }

    @Override
    public void setLoading(boolean loggedIn) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("itemId", owner.activity.bizId);
        AnalyticsHelper.logEvent(owner.activity, "婚庆商家底板页", "B_HunQing_DetailSJ_DianPing", "婚庆商家底板页_点评", extras);
        Intent intent = new Intent(owner.activity, WeddingCommentActivity.class);
        intent.putExtra("entity_id", owner.activity.bizId);
        // detailModel is dereferenced without a check, so it must already be loaded before this
        // callback can fire.
        intent.putExtra("bizname", owner.activity.detailModel.getName());
        // Both codes are stored as String extras, so the receiving activity has to read them with
        // getStringExtra, not getIntExtra.
        intent.putExtra("review_type", "3");
        intent.putExtra("service_type", "7");
        owner.activity.jumpActivity(intent);
    }
}
