/*
 * Task that sets the destination screen's tab indicator display with index 0; as a Runnable it can
 * be posted to run later.
 */
package unnamed;

import com.torvara.android.view.travel.TravelDestActivity;

/**
 * 设置目的地页面tab显示的任务
 *
 */
public class TravelDestTabsRunnable implements Runnable {
    public final TravelDestActivity activity;

    public TravelDestTabsRunnable(TravelDestActivity travelDestActivity) {
        this.activity = travelDestActivity;
    }

    @Override
    public void run() {
        TravelDestActivity.getIndicator(activity)
                .setTabsDisplay(activity, 0);
    }
}
