/*
 * Reacts to a favourite action on a story detail screen. A true flag logs an analytics event and
 * toggles the collected state; false does nothing.
 */
package unnamed;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryFavoriteListener implements ActionCallback3 {

	public final StoryDetailActivity activity;

	public StoryFavoriteListener(StoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setLoading(boolean addFav) {
		if(addFav){
			AnalyticsHelper.logEvent(activity, "结婚故事底板页", "StoryDetail_Favorite", "收藏");
			activity.toggleCollect();
		}
	}

	@Override
	public void load() {
	}

}
