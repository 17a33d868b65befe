/*
 * Scales a current/total count to a 0 to 330 range and sets it as the story post progress target;
 * for example, 50 of 100 gives 165, and the long product avoids int overflow.
 */
package unnamed;

import com.torvara.android.view.story.StoryPostActivity;

public class ProgressRunnable implements Runnable {
    public final ProgressUpdateListener owner;
    public final long current;
    public final long total;

    public ProgressRunnable(ProgressUpdateListener owner, long current, long total) {
        this.owner = owner;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        owner.task.activity.progressBar.setTargetProgress((int) (current * 330L / total));
    }
}
