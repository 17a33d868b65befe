/*
 * Runnable that forwards an info event's what and extra codes to the player MediaPlayerHolder
 * reports as current when it runs. If no player is current, it does nothing.
 */
package unnamed;

import com.torvara.library.videoplay.BaseMediaManager;

public class MediaInfoNotifier implements Runnable {
    public final BaseMediaManager mediaManager;
    public final int what;
    public final int extra;

    public MediaInfoNotifier(BaseMediaManager mediaManager, int what, int extra) {
        super();
        this.mediaManager = mediaManager;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        if(MediaPlayerHolder.getCurrentPlayer() != null) {
            MediaPlayerHolder.getCurrentPlayer().onInfo(what, extra);
        }
    }
}
