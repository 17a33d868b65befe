package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryPostActivity;

/**
 * "取消" of the story upload dialog: stops the running photo upload (the next step sees the flag
 * and stops) and closes the dialog.
 */
public class StoryPostCancelClickListener implements View.OnClickListener {
    public final StoryPostActivity activity;

    public StoryPostCancelClickListener(StoryPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isCancelled = true;
        if (activity.uploadTask != null) {
            activity.uploadTask.cancel(true);
        }
        activity.progressDialog.dismiss();
    }
}
