/*
 * Closes the pictures activity whenever its event fires; the event object is ignored, so any
 * payload causes the same finish.
 */
package unnamed;

import com.torvara.android.view.invitations.GetPicturesActivity;

public class FinishActivityListener implements EventListener {
    public final GetPicturesActivity activity;

    public FinishActivityListener(GetPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        activity.finishActivity();
    }
}
