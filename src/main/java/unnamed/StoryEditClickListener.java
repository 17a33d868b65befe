/*
 * Drops the story's saved draft, posts a null event on the story_edit channel and then closes the
 * activity, in that order.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;

public class StoryEditClickListener implements View.OnClickListener {
   public final NewStoryActivity activity;

   public StoryEditClickListener(NewStoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      StoryDraftUtils.deleteDraft(this.activity.story.getStoryId());
      EventBus.get("story_edit").post((Object)null);
      this.activity.finishActivity();
   }
}
