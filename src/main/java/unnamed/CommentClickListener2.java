/*
 * Click listener that only logs an analytics event for the quick-comment action on the wedding
 * story comment page, using the held activity as context.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryReplyActivity;

public class CommentClickListener2 implements View.OnClickListener {

    public CommentClickListener2(final StoryReplyActivity activity) {
        this.activity = activity;
    }

    public final StoryReplyActivity activity;

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "结婚故事评论页",
                "StoryComment_Comment", "快速评论");
    }
}
