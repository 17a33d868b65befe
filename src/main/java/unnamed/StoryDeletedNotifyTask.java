/*
 * Runnable that posts a null event on the activity_should_finished_by_story_del bus channel; run
 * does not use the activity it holds.
 */
package unnamed;

import com.torvara.android.view.story.StoryReplyActivity;

public class StoryDeletedNotifyTask implements Runnable {

    public final StoryReplyActivity activity;

    public StoryDeletedNotifyTask(StoryReplyActivity storyreplyactivity) {
        this.activity = storyreplyactivity;
    }

    @Override
    public void run() {
        EventBus.get("activity_should_finished_by_story_del").post((Object) null);
    }
}
