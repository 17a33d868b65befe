/*
 * Event listener that finishes the given detail activity whenever any event arrives, ignoring the
 * event's payload.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class FinishActivityCallback3 implements EventListener {

    public final WeddingCelebrationDetailActivity activity;

    public FinishActivityCallback3(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object result) {
        this.activity.finish();
    }
}
