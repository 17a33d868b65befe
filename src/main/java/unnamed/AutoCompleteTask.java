/*
 * Runnable that, when run, looks up the shared MediaPlayerHolder listener and calls
 * onAutoCompletion on it, doing nothing if none is registered.
 */
package unnamed;

import com.torvara.library.videoplay.BaseMediaManager;

public class AutoCompleteTask implements Runnable {

    public final BaseMediaManager player;

    public AutoCompleteTask(BaseMediaManager player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (MediaPlayerHolder.getListener() != null) {
            MediaPlayerHolder.getListener().onAutoCompletion();
        }
    }
}
