/*
 * Runnable that forwards a video-size change to the listener held by MediaPlayerHolder, and does
 * nothing when no listener is set.
 */
package unnamed;

import com.torvara.library.videoplay.BaseMediaManager;

public class VideoSizeChangedTask implements Runnable {
	public final BaseMediaManager manager;
	
	public VideoSizeChangedTask(BaseMediaManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (MediaPlayerHolder.getListener() != null)
			MediaPlayerHolder.getListener().onVideoSizeChanged();
	}

}
