/*
 * Finishes the bound NewStoryActivity whenever its view is clicked, calling finishActivity no
 * matter which view triggered the click.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;

/**
 * 点击后关闭 NewStoryActivity
 */
public class StoryFinishClickListener implements
        View.OnClickListener {
    public final NewStoryActivity activity;

    public StoryFinishClickListener(NewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishActivity();

    }
}
