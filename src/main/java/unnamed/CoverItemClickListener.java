/*
 * Handles a tap on one cover thumbnail. It hides the adapter's current selection marks and records
 * this position as the story's cover index. Then it shows this item's mark, saves the draft, and
 * announces the change on two event channels before sending a message to the activity's handler.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.torvara.android.view.story.StoryCoverSettingActivity;

public class CoverItemClickListener implements View.OnClickListener {
    public final int position;
    public final StoryCoverSettingActivity.CoverAdapter coverAdapter;
    public final ImageView markView;

    public CoverItemClickListener(StoryCoverSettingActivity.CoverAdapter coverAdapter, int i, ImageView imageView) {
        this.coverAdapter = coverAdapter;
        this.position = i;
        this.markView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Runs before this item's mark is made visible, so hiding the marks cannot undo the new
        // one.
        this.coverAdapter.hideSelectedMarks();
        this.coverAdapter.activity.story.setCoverIndex(this.position);
        this.markView.setVisibility(View.VISIBLE);
        // Saved after setCoverIndex, so the draft holds the new index.
        StoryDraftUtils.saveDraft(this.coverAdapter.activity.story);
        // Subscribers receive the chosen position as a boxed Integer. The story_edit post that
        // follows carries no payload.
        EventBus.get("story_change_cover").post(Integer.valueOf(this.position));
        EventBus.get("story_edit").post(null);
        this.coverAdapter.activity.story.setCoverIndex(this.position);
        // Message 0 goes to the activity's handler last, after the story, the draft and both
        // events are updated.
        this.coverAdapter.activity.handler.obtainMessage(0).sendToTarget();
    }
}
