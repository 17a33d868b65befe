package unnamed;

import com.torvara.library.videoplay.BaseMediaManager;

/**
 * Posted to the main thread by BaseMediaManager when the media player reports an error.
 */
public class ErrorTask implements Runnable {
    public final BaseMediaManager manager;
    public final int what;
    public final int extra;

    public ErrorTask(BaseMediaManager manager, int what, int extra) {
        this.manager = manager;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (MediaPlayerHolder.getListener() != null) {
            MediaPlayerHolder.getListener().onError(what, extra);
        }
    }
}
