/*
 * Switches the new-story screen into edit mode: hides the edit button, changes the title, clears
 * the photo index being edited, sets up the subject counter and forces the input to show.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;

public class StoryEditClickListener2 implements View.OnClickListener {

	public final NewStoryActivity activity;

	public StoryEditClickListener2(NewStoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.editButton.setVisibility(View.GONE);
		activity.titleView.setTitle("输入编辑状态");
		activity.editingPhotoIndex = -1;
		activity.setupSubjectCounter(18);
		activity.setInputShownForced(true, true);
	}
}
