/*
 * Whatever flag is passed, setLoading logs a comment analytics event and opens the reply screen
 * for the magazine shown by the listener's activity; load does nothing.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.discovery.DiscoveryReplyActivity;
import com.torvara.android.view.discovery.MagzineDetailActivity;

public class MagazineCommentListener implements ActionCallback3 {
	public final TitleViewListener2 listener;

    public MagazineCommentListener(TitleViewListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void load() {}

    @Override
    public void setLoading(boolean expanded) {
        AnalyticsHelper.logEvent(listener.activity, "杂志详情", "Faxian_Magazine_Comment", "评论");

        Intent intent = new Intent(listener.activity, DiscoveryReplyActivity.class);
        intent.putExtra("magzine_id", MagzineDetailActivity.getMagzineId(listener.activity));
        // Single-top means a reply screen already at the top of the stack is reused instead of a
        // second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        listener.activity.jumpActivity(intent);
    }
}
