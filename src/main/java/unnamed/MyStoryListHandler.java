/*
 * Takes one page of stories and writes it into MyStoryListActivity, or shows the load-fail state
 * on error.
 */
package unnamed;

import com.torvara.android.model.story.Story;
import com.torvara.android.view.story.MyStoryListActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

public class MyStoryListHandler extends BusinessHandler {
    public final MyStoryListActivity activity;

    public MyStoryListHandler(MyStoryListActivity storyListActivity, RequestCallback3 businessCallback) {
        super(businessCallback);
        activity = storyListActivity;
    }

    @Override
    public void onSuccess(Object returnValue) {
        StoryPage storyPage = (StoryPage) returnValue;
        List<Story> storyList = storyPage.getStories();
        // The list is replaced rather than appended, so after a success it holds only this page. A
        // null list keeps the previous rows, but the views are still refreshed.
        if (storyList != null) {
            activity.stories.clear();
            activity.stories.addAll(storyList);
        }

        activity.refreshViews();
        // The list view is marked finished only when the page reports that everything is loaded.
        if (storyPage.isAllLoaded())
            activity.listView.onAllLoaded();
    }

    @Override
    public void onFailure(ResultCode error) {
        activity.loadingLayout.showErrorLoadFail();
    }
}
