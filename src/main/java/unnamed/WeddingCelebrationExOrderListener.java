package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

/**
 * "activity_exorder": the deposit/order flow started from the celebration page has ended, so its
 * progress indicator is closed.
 */
public class WeddingCelebrationExOrderListener implements EventListener {
    public final WeddingCelebrationDetailActivity activity;

    public WeddingCelebrationExOrderListener(WeddingCelebrationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        activity.dismissProgress();
    }
}
