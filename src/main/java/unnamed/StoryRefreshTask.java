/*
 * Posts a refresh event on the story-list channel, then finishes the handler's activity.
 */
package unnamed;

public class StoryRefreshTask implements Runnable {
    public final StoryLoadHandler owner;
    public StoryRefreshTask(StoryLoadHandler owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        EventBus.get("refresh_story_mylist").post(null);
        owner.activity.finishActivity();
    }
}
