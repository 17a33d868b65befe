package unnamed;

import com.torvara.library.videoplay.BaseMediaManager;

/**
 * Posted to the main thread by BaseMediaManager; tells the current player (if any).
 */
public class SeekCompleteTask implements Runnable {
    public final BaseMediaManager manager;

    public SeekCompleteTask(BaseMediaManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (MediaPlayerHolder.getListener() != null) {
            MediaPlayerHolder.getListener().onSeekComplete();
        }
    }
}
