/*
 * Handles the cancel button on the one-step search prompt. It logs the cancel event, opens the
 * hotel wedding page with the filter fragment's saved filter state, and then writes a false flag
 * for this order key.
 */
package unnamed;

import android.view.View;

public class ClickSearchCancelListener implements View.OnClickListener {
    public final SearchOrderView submitListener;
    public final String orderKey;

    public ClickSearchCancelListener(SearchOrderView submitListener, String orderKey) {
        this.submitListener = submitListener;
        this.orderKey = orderKey;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(HotelFilterFragment.getHostActivity(this.submitListener.fragment), "一键查询", "1Steps_SearchBut_Cancel", "取消按钮（已登录）");
        this.submitListener.fragment.openHotelWeddingPage(this.submitListener.fragment.saveFilterState());
        // The key is orderKey with "show" appended, so "A1" becomes "A1show" in the
        // user_order_flag preferences.
        PrefsStore.getEditor("user_order_flag").putBoolean(this.orderKey + "show", false);
    }
}
