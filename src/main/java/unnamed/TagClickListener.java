/*
 * Opens the travel destination screen when a tag view is clicked, passing the tag's name under
 * "key_title_name"; the tag is fixed when the listener is built, so each tag view needs its own
 * listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.TagModel;
import com.torvara.android.view.travel.TravelDestActivity;
import com.torvara.android.view.travel.TravelMainActivity;

/**
 * 标签
 */
public class TagClickListener implements View.OnClickListener {

	public final TravelMainActivity activity;
	public final TagModel tagModel;

	public TagClickListener(TravelMainActivity activity, TagModel tagModel) {
		this.activity = activity;
		this.tagModel = tagModel;
	}

	@Override
	public void onClick(View v) {
		Intent tagIntent = new Intent(activity,
                TravelDestActivity.class);
		tagIntent.putExtra("key_title_name", tagModel.getName());
		activity.jumpActivity(tagIntent);
	}
}
