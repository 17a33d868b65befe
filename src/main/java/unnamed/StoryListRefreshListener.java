/*
 * Restarts the story list when the user swipes to refresh.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.torvara.android.view.story.MyStoryListActivity;

/**
 * MyStoryListActivity related refresh listener - reloads the stories from the first page.
 */
public class StoryListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final MyStoryListActivity activity;

  public StoryListRefreshListener(MyStoryListActivity myStoryListActivity) {
    activity = myStoryListActivity;
  }

  @Override
  public void onRefresh() {
    // The page and the all-loaded flag are reset before loading, so the load starts at page 0 and
    // the list can load more pages again.
    activity.page = 0;
    activity.listView.setIsAllLoaded(false);
    activity.loadStories();
  }

}
