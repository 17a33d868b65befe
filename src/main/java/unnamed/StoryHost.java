package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.story.StoryDetailActivity;
import com.torvara.android.view.story.StoryReplyActivity;

/**
 * Shared click listener of the story detail strips: the reply counters open the story's replies,
 * the like counters like the story (after a login), the send button posts the typed comment
 * (after a login).
 */
public class StoryHost extends DebouncedClickListener {
    public final StoryDetailActivity activity;

    public StoryHost(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        if (activity.currentStory == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.top_story_reply_count || id == R.id.story_reply_count
                || id == R.id.part_top_story_reply_count || id == R.id.part_story_reply_count) {
            AnalyticsHelper.logEvent(activity, "结婚故事底板页", "StoryDetail_Reply", "评论");
            Intent intent = new Intent(activity, StoryReplyActivity.class);
            intent.putExtra("story_id", activity.currentStory.getStoryId());
            activity.jumpActivity(intent);
        } else if (id == R.id.top_story_like_count || id == R.id.story_like_count
                || id == R.id.part_top_story_like_count || id == R.id.part_story_like_count) {
            UserSession.checkLogin(activity, new StoryLikeListener(this));
        } else if (id == R.id.reply_send) {
            UserSession.checkLogin(activity, new StoryCommentLoginCallback(activity));
        }
    }

    /** Sends the comment once the user is logged in. */
    static class StoryCommentLoginCallback implements ActionCallback3 {
        final StoryDetailActivity activity;

        StoryCommentLoginCallback(StoryDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setLoading(boolean isLogin) {
            if (isLogin) {
                activity.submitReply();
            }
        }

        @Override
        public void load() {
        }
    }
}
