/*
 * Runnable that, each time it runs, asks the player owning the given progress updater to refresh
 * its progress and time text.
 */
package unnamed;

import com.torvara.library.videoplay.BaseVideoPlayer;

public class ProgressUpdateTask implements Runnable {
    public final BaseVideoPlayer.ProgressUpdater player;

    /**
     * Constructs ProgressUpdateTask.
     *
     * @param player ProgressUpdater
     */
    public ProgressUpdateTask(BaseVideoPlayer.ProgressUpdater player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.owner.setProgressAndText();
    }
}
