/*
 * Click handler that clears StoryPostActivity's error state.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.StoryPostActivity;

public class StoryPostClickListener implements View.OnClickListener {
    public final StoryPostActivity activity;

    public StoryPostClickListener(StoryPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideErrorState();
    }
}
