/*
 * The quick-comment click on a story detail page only logs an analytics event; it opens nothing
 * and changes no state.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryCommentClickListener implements View.OnClickListener {
    public final StoryDetailActivity activity;

    public StoryCommentClickListener(StoryDetailActivity storyDetailActivity) {
        this.activity = storyDetailActivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(this.activity, "结婚故事底板页", "StoryDetail_Comment", "快速评论");
    }
}
