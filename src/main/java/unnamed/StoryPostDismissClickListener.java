/*
 * Dismisses the post screen's progress dialog when the bound view is clicked, leaving the activity
 * itself open.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryPostActivity;

public class StoryPostDismissClickListener implements View.OnClickListener {
   public final StoryPostActivity activity;

   public StoryPostDismissClickListener(StoryPostActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.progressDialog.dismiss();
   }
}
