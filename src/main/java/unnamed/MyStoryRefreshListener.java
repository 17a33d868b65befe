/*
 * Page loader that answers a reload request by having the story list activity load its stories
 * again.
 */
package unnamed;

import com.torvara.android.view.story.MyStoryListActivity;

public class MyStoryRefreshListener
    implements ListPageLoader
{
    public MyStoryRefreshListener(MyStoryListActivity mystorylistactivity)
    {
        activity = mystorylistactivity;
    }

    @Override
    public void reload()
    {
        activity.loadStories();
    }

    public final MyStoryListActivity activity;
}
