/*
 * Event listener that reloads the celebration detail activity's data whenever an event arrives.
 */
package unnamed;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class WeddingCelebrationDetailCallback2 implements EventListener {

    public final WeddingCelebrationDetailActivity activity;

    /**
     * 构造
     *
     * @param weddingCelebrationDetailActivity 婚庆详情
     */
    public WeddingCelebrationDetailCallback2(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity) {
        super();
        this.activity = weddingCelebrationDetailActivity;
    }

    @Override
    public void onEvent(Object login) {
        // The event object is ignored; any event, whatever its payload, triggers a full reload.
        activity.loadData();
    }
}
