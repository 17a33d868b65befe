/*
 * When run, posts a null payload to the "activity_should_finished_by_story_del" channel of
 * EventBus for its registered listeners.
 */
package unnamed;

import com.torvara.android.view.story.StoryDetailActivity;

public class StoryDeletedRunnable implements Runnable {

    public final StoryDetailActivity activity;

    public StoryDeletedRunnable(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus.get("activity_should_finished_by_story_del").post((Object) null);
    }
}
