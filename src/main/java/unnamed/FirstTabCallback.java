package unnamed;

import android.content.Intent;

import com.torvara.android.view.story.NewStoryActivity;

/**
 * "写故事" of the story menu: once logged in, opens a new story (type 0).
 */
public class FirstTabCallback implements ActionCallback3 {
    public final TabSelectionHandler host;

    public FirstTabCallback(TabSelectionHandler host) {
        this.host = host;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean loggedIn) {
        SnsTabFragment fragment = host.host.host.host;
        Intent intent = new Intent(fragment.activity, NewStoryActivity.class);
        intent.putExtra("type", 0);
        fragment.jumpActivity(intent);
    }
}
