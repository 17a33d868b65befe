/*
 * When run on the main thread, passes the buffered percentage to the listener currently held by
 * MediaPlayerHolder.
 */
package unnamed;

import com.torvara.library.videoplay.BaseMediaManager;

/**
 * Posted to the main thread by BaseMediaManager with the buffered percentage.
 */
public class BufferingUpdateTask implements Runnable {
    public final BaseMediaManager manager;
    public final int percent;

    public BufferingUpdateTask(BaseMediaManager manager, int percent) {
        this.manager = manager;
        this.percent = percent;
    }

    @Override
    public void run() {
        // With no listener registered, the update is dropped.
        if (MediaPlayerHolder.getListener() != null) {
            MediaPlayerHolder.getListener().onBufferingUpdate(percent);
        }
    }
}
