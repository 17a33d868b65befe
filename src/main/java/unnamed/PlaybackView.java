package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Playback view whose prompt dialog PlaybackStateForwarder closes: either answer drops the dialog
 * and hides the view.
 */
public class PlaybackView extends FrameLayout {
    public AbstractAlertDialog dialog;

    public PlaybackView(Context context) {
        super(context);
    }

    public static void setDialog(PlaybackView view, AbstractAlertDialog dialog) {
        view.dialog = dialog;
    }

    public static void setVisibility(PlaybackView view, int visibility) {
        view.setVisibility(visibility);
    }
}
