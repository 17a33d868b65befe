/*
 * On each layout pass, reads the reply layout's on-screen y position and stores it as the
 * activity's popup offset, so a jump can be detected between passes.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvara.android.view.messageCenter.SelfMessageDetailActivity;

public class SelfMessageScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SelfMessageDetailActivity activity;

    public SelfMessageScrollListener(SelfMessageDetailActivity selfMessageDetailActivity) {
        this.activity = selfMessageDetailActivity;
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        SelfMessageDetailActivity.getReplyLayout(activity).getLocationOnScreen(location);
        int y = location[1];
        // In effect this fires when both positions are positive and y has risen by more than 100
        // pixels since the last pass. For example, 1500 to 900 gives 600 > 100, and the y - offset
        // <= 100 test then always holds.
        if (SelfMessageDetailActivity.getPopupOffset(activity) > 0
                && y > 0
                && y - SelfMessageDetailActivity.getPopupOffset(this.activity) <= 100
                && SelfMessageDetailActivity.getPopupOffset(activity) - y > 100) {
            SelfMessageDetailActivity.getListView(activity).setSelection(130);
        }
        SelfMessageDetailActivity.setPopupOffset(activity, y);
    }
}
