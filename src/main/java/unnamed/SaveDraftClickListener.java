package unnamed;

import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;

/**
 * "保存" when leaving the story editor: keeps the edits as the story's draft (not published),
 * tells the story lists, then closes the editor.
 */
public class SaveDraftClickListener implements View.OnClickListener {
    public final NewStoryActivity activity;

    public SaveDraftClickListener(NewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoryDraftUtils.saveDraft(this.activity.story);
        EventBus.get("story_edit").post((Object) null);
        this.activity.finishActivity();
    }
}
