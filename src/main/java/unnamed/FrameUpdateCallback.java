/*
 * Choreographer callback that, while its scheduler is posted and has an updater, reports elapsed
 * milliseconds since the last frame and re-posts for the next frame.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import unnamed.FrameScheduler.ChoreographerFrameScheduler;

public class FrameUpdateCallback implements Choreographer.FrameCallback {

    public final ChoreographerFrameScheduler owner;

    public FrameUpdateCallback(ChoreographerFrameScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Once the scheduler is unposted or the updater is null, nothing is re-posted and the loop
        // stops.
        if (ChoreographerFrameScheduler.isPosted(owner)
                && owner.updater != null) {
            long curTimeMillis = SystemClock.uptimeMillis();
            // Uses uptimeMillis, not frameTimeNanos; a last frame at 1000 and now 1016 gives 16.
            owner.updater.onFrame(curTimeMillis - ChoreographerFrameScheduler.getLastFrameTime(owner));
            ChoreographerFrameScheduler.setLastFrameTime(owner, curTimeMillis);
            ChoreographerFrameScheduler.getChoreographer(owner).postFrameCallback(ChoreographerFrameScheduler.getFrameCallback(owner));
        }
    }
}
