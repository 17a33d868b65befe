/*
 * Event listener that closes the held wedding business detail activity whenever any event arrives,
 * ignoring the event's result.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class ActivityFinishListener implements EventListener {

    public final WeddingBizDetailActivity activity;

    public ActivityFinishListener(WeddingBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object result) {
        activity.finish();
    }
}
