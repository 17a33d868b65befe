/*
 * Runs one auto-play step for one of two roll view kinds, a plain image roll or an image-and-video
 * roll.
 */
package unnamed;

import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * One auto-play step of an image roll; the roll reposts it every 3 seconds.
 */
public class AutoPlayRunnable implements Runnable {
    public final DxlImageRollView rollView;
    public final DxlImageVideoRollView videoRollView;

    /**
     * Exactly one of the two fields is set and the other is null, so run decides by which one is
     * non-null.
     */
    public AutoPlayRunnable(DxlImageRollView rollView) {
        this.rollView = rollView;
        this.videoRollView = null;
    }

    public AutoPlayRunnable(DxlImageVideoRollView rollView) {
        this.rollView = null;
        this.videoRollView = rollView;
    }

    @Override
    public void run() {
        if (rollView != null) {
            rollView.autoPlayImages();
        } else if (videoRollView != null) {
            videoRollView.autoPlayImages();
        }
    }
}
