/*
 * When run, tells the activity's title indicator to display the tab at the index captured at
 * construction, so the call can be deferred.
 */
package unnamed;

import com.torvara.android.view.honeymoon.SignFeeBookActivity;

public class TabDisplayTask implements Runnable {
    public final SignFeeBookActivity activity;
    public final int tabIndex;

    public TabDisplayTask(SignFeeBookActivity activity, int tabNumber) {
        this.activity = activity;
        this.tabIndex = tabNumber;
    }

    @Override
    public void run() {
        SignFeeBookActivity.getTitleIndicator(activity).setTabsDisplay(activity, tabIndex);
    }
}
