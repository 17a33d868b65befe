package unnamed;

import com.torvara.android.view.story.MyStoryListActivity;

/**
 * "我的故事" of the story menu: once logged in, opens the user's story list.
 */
public class SecondTabCallback implements ActionCallback3 {
    public final TabSelectionHandler host;

    public SecondTabCallback(TabSelectionHandler host) {
        this.host = host;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        host.host.host.host.jumpActivity(MyStoryListActivity.class);
    }
}
