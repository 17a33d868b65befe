/*
 * Likes or unlikes the story after the login check.
 */
package unnamed;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryLikeListener implements ActionCallback3 {
    public final StoryHost owner;

    public StoryLikeListener(StoryHost owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean isLogin) {
        // Only a true flag logs the analytics event and toggles the recommend state. False does
        // nothing.
        if (isLogin) {
            AnalyticsHelper.logEvent(owner.activity, "结婚故事底板页", "StoryDetail_Like", "喜欢");
            owner.activity.toggleRecommend();
        }
    }

    @Override
    public void load() {

    }
}
