/*
 * When a share item is tapped, reads the tapped view's tag as a string and has the story detail
 * activity load it as the cover image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryItemClickListener implements ShareManager.OnShareItemClickListener {

    public final StoryDetailActivity activity;

    public StoryItemClickListener(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // String.valueOf turns a null tag into the text "null", which is then passed on.
        String coverStr = String.valueOf(view.getTag());
        activity.loadCoverImage(coverStr);
    }
}
