/*
 * Click handler that routes through the login requirement, handing over a comment click listener
 * that wraps this handler.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class WeddingBizDetailClickListener implements View.OnClickListener {

    public final WeddingBizDetailActivity activity;

    public WeddingBizDetailClickListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        UserSession.requireLogin(activity, new CommentClickListener(this));
    }
}
