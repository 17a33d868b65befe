// Stand-in for the Handler side of the frame scheduler copied in unnamed.FrameScheduler: the
// Runnable that HandlerFrameScheduler posts, the Handler twin of unnamed.FrameUpdateCallback.
package unnamed;

import android.os.SystemClock;

import unnamed.FrameScheduler.HandlerFrameScheduler;

public class FrameUpdateRunnable implements Runnable {
    public final HandlerFrameScheduler owner;

    public FrameUpdateRunnable(HandlerFrameScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (HandlerFrameScheduler.isPosted(owner) && owner.updater != null) {
            long now = SystemClock.uptimeMillis();
            owner.updater.onFrame(now - HandlerFrameScheduler.getLastFrameTime(owner));
            owner.lastFrameTime = now;
            HandlerFrameScheduler.getHandler(owner).post(HandlerFrameScheduler.getFrameRunnable(owner));
        }
    }
}
