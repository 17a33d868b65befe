/*
 * Opens the tapped story of MyStoryListActivity in NewStoryActivity and records which row was
 * opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.story.Story;
import com.torvara.android.view.story.MyStoryListActivity;
import com.torvara.android.view.story.NewStoryActivity;

/**
 * Opens the clicked story in NewStoryActivity.
 */
public class StoryItemClickListener2 implements AdapterView.OnItemClickListener {

    public final MyStoryListActivity activity;

    public StoryItemClickListener2(MyStoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, NewStoryActivity.class);
        intent.putExtra("type", 2);
        // The adapter item at the tapped position is cast to Story, so the adapter must hold Story
        // objects; it is sent as an extra together with type 2.
        intent.putExtra("story", (Story) this.activity.adapter.getItem(position));
        this.activity.jumpActivity(intent);

        // The tapped row is kept in the activity's selectedPosition after the launch.
        this.activity.selectedPosition = position;
    }
}
