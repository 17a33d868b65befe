package unnamed;

import com.torvara.android.view.story.MyStoryListActivity;

/**
 * The retry action reloads the story list from the start.
 */
public class MyStoryRefreshListener
    implements ReloadListener
{
    public MyStoryRefreshListener(MyStoryListActivity mystorylistactivity)
    {
        activity = mystorylistactivity;
    }

    @Override
    public void retry()
    {
        activity.loadStories();
    }

    public final MyStoryListActivity activity;
}
