/*
 * Reacts to setLoading(true) by logging a share event and showing the story's share dialog.
 * setLoading(false) and load() do nothing.
 */
package unnamed;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryShareListener implements ActionCallback3 {
    public final StoryDetailActivity activity;

    public StoryShareListener(final StoryDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(final boolean b) {
        if (b) {
            AnalyticsHelper.logEvent(this.activity, "\u7ed3\u5a5a\u6545\u4e8b\u5e95\u677f\u9875", "StoryDetail_Share", "\u5206\u4eab");
            this.activity.showShareDialog();
        }
    }
}
