/*
 * On click, removes a given view from a video player's root view, then asks the player to prepare
 * its media player.
 */
package unnamed;

import android.view.View;

import com.torvara.library.videoplay.StandardVideoPlayer;

/**
 * click listener
 */
public class RemoveViewClickListener implements android.view.View.OnClickListener {
    
    public final StandardVideoPlayer player;
    
    public final View view;
    
    /**
     * @param player StandardVideoPlayer
     * @param view View
     */
    public RemoveViewClickListener(StandardVideoPlayer player, View view) {
        this.player = player;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        this.player.rootView.removeView(view);
        this.player.prepareMediaPlayer();
    }
}
