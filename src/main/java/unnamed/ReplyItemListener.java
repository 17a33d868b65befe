/*
 * Turns a tap on a reply in the user's reply list into opening ThreadDetailActivity, with the
 * reply's tid and fid passed as extras of the same names.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.social.Reply;
import com.torvara.android.view.social.MyReplyTabActivity;
import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * A reply in "我的回复": opens the thread it belongs to.
 */
public class ReplyItemListener implements MyReplyTabActivity.ReplyListener {
    public final MyReplyTabActivity activity;

    public ReplyItemListener(MyReplyTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyClick(Reply item) {
        // A null reply opens nothing.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(activity, ThreadDetailActivity.class);
        intent.putExtra("tid", item.getTid());
        intent.putExtra("fid", item.getFid());
        activity.jumpActivity(intent);
    }
}
