/*
 * Closes the story reply screen when the listened event fires, whatever object the event carries.
 */
package unnamed;

import com.torvara.android.view.story.StoryReplyActivity;

public class StoryReplyFinishListener implements EventListener {
	public final StoryReplyActivity activity;

	public StoryReplyFinishListener(StoryReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(Object obj) {
		activity.finish();
	}
}
