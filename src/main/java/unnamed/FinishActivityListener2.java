package unnamed;

import com.torvara.android.view.invitations.PreviewWebViewActivity;

/**
 * Closes the preview activity once the awaited event completes; the passed value is not used.
 */
public class FinishActivityListener2 implements EventListener {
    /** The activity. */
    public final PreviewWebViewActivity activity;

    /**
     * Instantiates a new finish activity listener2.
     * 
     * @param activity
     *            the activity
     */
    public FinishActivityListener2(PreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object value) {
        this.activity.finishActivity();
    }
}
