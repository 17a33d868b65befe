/*
 * Stores the value carried by an event as the story's cover index; the payload must be an Integer,
 * or the cast throws ClassCastException.
 */
package unnamed;

import com.torvara.android.view.story.StorySettingActivity;

public class CoverIndexCallback implements EventListener {
    public final StorySettingActivity activity;

    public CoverIndexCallback(StorySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        activity.story.setCoverIndex((Integer) data);
    }
}
