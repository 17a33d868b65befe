/*
 * On load-more, sets the story page value to the number of items already shown and reloads from
 * there; 20 items loaded gives a page value of 20, an item offset rather than a page index.
 */
package unnamed;

import com.torvara.android.view.story.MyStoryListActivity;
import com.torvara.android.widget.DxlLoadMoreListView;

public class StoryListLoadMoreListener implements DxlLoadMoreListView.LoadMoreListener {
    public final MyStoryListActivity activity;

    public StoryListLoadMoreListener(MyStoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.page = this.activity.adapter.getCount();
        this.activity.loadStories();
    }
}
