package unnamed;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryLikeListener implements ActionCallback3 {
    public final StoryHost owner;

    public StoryLikeListener(StoryHost owner) {
        this.owner = owner;
    }

    @Override
    public void onLogin(boolean isLogin) {
        if (isLogin) {
            AnalyticsHelper.logEvent(owner.activity, "结婚故事底板页", "StoryDetail_Like", "喜欢");
            StoryDetailActivity.callToggleRecommend(owner.activity);
        }
    }

    @Override
    public void onCancel() {

    }
}
