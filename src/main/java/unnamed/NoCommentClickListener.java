/*
 * Sends a click through UserSession.checkLogin with this object as the callback. setLoading then
 * builds the comment screen's intent from whichever detail activity hosts the listener and opens
 * it with jumpActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingCommentActivity;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * "No comment yet, write the first one": after a login check the comment screen opens for the
 * business of the page (wedding: review 2 / service 5; celebration: review 3 / service 7).
 */
public class NoCommentClickListener implements View.OnClickListener, ActionCallback3 {
    public final BaseActivity activity;

    public NoCommentClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSession.checkLogin(activity, this);
    }

    /**
     * The flag is not read; the intent is built the same way whatever its value.
     */
    @Override
    public void setLoading(boolean wasLoggedIn) {
        Intent intent = new Intent(activity, WeddingCommentActivity.class);
        if (activity instanceof WeddingBizDetailActivity) {
            WeddingBizDetailActivity biz = (WeddingBizDetailActivity) activity;
            intent.putExtra("entity_id", biz.bizId);
            // Sends an empty name while the business detail has not loaded yet.
            intent.putExtra("bizname", biz.bizDetail != null ? biz.bizDetail.getName() : "");
            intent.putExtra("review_type", "2");
            intent.putExtra("service_type", "5");
        } else if (activity instanceof WeddingCelebrationDetailActivity) {
            WeddingCelebrationDetailActivity cel = (WeddingCelebrationDetailActivity) activity;
            intent.putExtra("entity_id", cel.bizId);
            intent.putExtra("bizname", cel.detailModel != null ? cel.detailModel.getName() : "");
            intent.putExtra("review_type", "3");
            intent.putExtra("service_type", "7");
        }
        // For any other host activity the intent carries no extras, and the comment screen still
        // opens.
        activity.jumpActivity(intent);
    }

    /**
     * Does nothing; only setLoading acts on the callback.
     */
    @Override
    public void load() {
    }
}
