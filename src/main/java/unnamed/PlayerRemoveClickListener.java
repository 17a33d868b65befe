/*
 * On click, removes the given overlay view from the player's root layout and then starts playback,
 * so the overlay is gone before the video runs.
 */
package unnamed;

import android.view.View;

import com.torvara.library.videoplay.StandardVideoPlayer;

public class PlayerRemoveClickListener implements View.OnClickListener {

    public final StandardVideoPlayer player;
    public final View view;

    public PlayerRemoveClickListener(StandardVideoPlayer player, View view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 删除UI
        player.rootView.removeView(view);
        player.start();
    }
}
