/*
 * On click, opens StoryCoverSettingActivity from the story settings screen through its
 * jumpActivity and passes that screen's story field as the "story" extra. The field is read at
 * click time, so the current story is the one passed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.story.StoryCoverSettingActivity;
import com.torvara.android.view.story.StorySettingActivity;

public class StorySettingCoverClickListener implements View.OnClickListener {

    public final StorySettingActivity activity;
    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, StoryCoverSettingActivity.class);
        intent.putExtra("story", activity.story);
        activity.jumpActivity(intent);
    }

    public StorySettingCoverClickListener(StorySettingActivity activity) {
        this.activity = activity;
    }
}
