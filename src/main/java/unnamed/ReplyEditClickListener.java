package unnamed;

import android.view.View;

import com.torvara.android.view.discovery.DiscoveryReplyActivity;

/**
 * Tap on the comment box of the comments page: only recorded for analytics (the keyboard opens by
 * itself).
 */
public class ReplyEditClickListener implements View.OnClickListener {
    public final DiscoveryReplyActivity activity;

    public ReplyEditClickListener(DiscoveryReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "婚品详情", "Faxian_Hunpin_Detail_Comment", "快速评论");
    }
}
