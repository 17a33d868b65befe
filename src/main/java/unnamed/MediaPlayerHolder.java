package unnamed;

import com.torvara.library.videoplay.BaseVideoPlayer;

/**
 * The one video player that currently owns the shared media player; media events go to it.
 */
public class MediaPlayerHolder {
    private static BaseVideoPlayer current;

    public static BaseVideoPlayer getListener() {
        return current;
    }

    public static BaseVideoPlayer getCurrentPlayer() {
        return current;
    }

    public static void setListener(BaseVideoPlayer player) {
        current = player;
    }
}
