package unnamed;

import com.torvara.android.view.story.StoryReplyActivity;

/**
 * Runs a moment after the story was deleted from its reply page: tells the open story screens to
 * close (the reply page listens too).
 */
public class StoryDeletedRunnable2 implements Runnable {
    public final StoryReplyActivity activity;

    public StoryDeletedRunnable2(StoryReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventBus.get("activity_should_finished_by_story_del").post((Object) null);
    }
}
