/*
 * On any event, reloads the activity's stories and turns on the swipe refresh indicator; the event
 * object is not read.
 */
package unnamed;

import com.torvara.android.view.story.MyStoryListActivity;

public class StoryRefreshListener implements EventListener {
    public final MyStoryListActivity activity;

    public StoryRefreshListener(MyStoryListActivity myStoryListActivity) {
        this.activity = myStoryListActivity;
    }

    @Override
    public void onEvent(Object obj) {
        this.activity.loadStories();
        this.activity.swipeRefreshLayout.setRefreshing(true);
    }
}
