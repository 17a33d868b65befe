/*
 * Runnable that smoothly scrolls the activity's scroll view vertically to a given row, converting
 * the fixed row height from dp to pixels.
 */
package unnamed;

import com.torvara.android.view.hotel.WeddingMenuActivity;

public class ScrollToPositionTask implements Runnable {

    public final WeddingMenuActivity activity;
    public final int position;

    public ScrollToPositionTask(WeddingMenuActivity menuActivity, int i) {
        this.activity = menuActivity;
        this.position = i;
    }

    /**
     * Example: position 3 on a screen where 51dp converts to 102px scrolls to y = 306.
     */
    @Override
    public void run() {
        // Each menu row is 51dp high
        WeddingMenuActivity.getScrollView(this.activity).smoothScrollTo(0, this.position * DisplayUtils.dip2px(this.activity, 51.0f));
    }
}
