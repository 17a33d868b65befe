/*
 * On click, starts StoryCoverSettingActivity through the new-story activity's jumpActivity and
 * passes the activity's story field as the "story" extra. The field is read at click time, so
 * whatever story it holds then is the one sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.story.NewStoryActivity;
import com.torvara.android.view.story.StoryCoverSettingActivity;

public class StoryCoverClickListener implements View.OnClickListener {

	public final NewStoryActivity activity;
	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, StoryCoverSettingActivity.class);
		intent.putExtra("story", activity.story);
		activity.jumpActivity(intent);
	}
	public StoryCoverClickListener(NewStoryActivity activity) {
		this.activity = activity;
	}
}
