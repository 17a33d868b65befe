// Stand-in for the frame looper of the Choreographer/Handler frame scheduler copied in
// unnamed.FrameScheduler (rebound's SpringLooper shape): schedule() asks for the next frame,
// cancel() stops asking, and the updater hears the milliseconds since the last frame.
package unnamed;

public abstract class FrameLooper {
    public Updater updater;

    public interface Updater {
        void onFrame(long elapsedMillis);
    }

    public abstract void schedule();

    public abstract void cancel();
}
