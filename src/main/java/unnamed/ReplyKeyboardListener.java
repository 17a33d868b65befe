/*
 * Global-layout listener for the reply screen that shows or hides the reply word counter. Each
 * layout pass compares the reply bar's current screen top with the position stored in the
 * activity's total-count field, then stores the new one.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.torvara.android.view.discovery.DiscoveryReplyActivity;

public class ReplyKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DiscoveryReplyActivity activity;

    public ReplyKeyboardListener(DiscoveryReplyActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 根据回复栏的纵向位移判断软键盘的弹出与收起
        int location[] = new int[2];
        DiscoveryReplyActivity.getReplyLayout(activity).getLocationOnScreen(location);
        int y = location[1];
        // On the first pass the stored value is 0, so the position is only recorded; a zero or
        // negative y also skips the check.
        if (DiscoveryReplyActivity.getTotalCount(activity) > 0 && y > 0) {
            // Example: stored 900, new 1500 gives a drop of 600, over 100, so the bar has moved
            // down and the counter is hidden.
            if (y - DiscoveryReplyActivity.getTotalCount(activity) > 100) {
                DiscoveryReplyActivity.getWordCount(activity).setVisibility(View.GONE);
            } else if (DiscoveryReplyActivity.getTotalCount(activity) - y > 100) {
                DiscoveryReplyActivity.getWordCount(activity).setText(DiscoveryReplyActivity.getReplyEdit(activity).getText().length() + "/200");
                DiscoveryReplyActivity.getWordCount(activity).setVisibility(View.VISIBLE);
            }
        }
        // Always stored, so the next pass compares against this layout's position.
        DiscoveryReplyActivity.setTotalCount(activity, y);
    }

}
