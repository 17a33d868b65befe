/*
 * Handles a tap on the business comment list by running the login check from the adapter's
 * activity, with a ReloadListener wrapping this listener as the follow-up.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;

/**
 * 点击时先进行登录检查。
 */
public class BizCommentListClickListener implements View.OnClickListener {

    public final WeddingBizCommentListActivity.CommentAdapter holder;

    public BizCommentListClickListener(WeddingBizCommentListActivity.CommentAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The ReloadListener gets this listener, so whatever runs after login can reach the
        // adapter and its activity through the holder field.
        UserSession.checkLogin(holder.activity,
                new ReloadListener(this));
    }
}
