/*
 * Handles the title bar on the cash-back detail screen. The first right button logs an analytics
 * event and opens the statement fragment, the second does nothing, and the left button finishes
 * the activity.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.widget.DxlTitleView;

public class ReturnCashTitleListener implements DxlTitleView.TitleClickListener {
    public final OrderCashBackDetailFragment owner;

    public ReturnCashTitleListener(OrderCashBackDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRightButton1Click() {
        AnalyticsHelper.logEvent(owner.activity, "我的", "My_ReturnCash_MyReturnCash_Explain", "我的返利_返利说明");
        // Set before jumpActivity, so the statement fragment is stored before the container
        // activity is launched.
        FragmentContainerActivity.pendingFragment=new CashBackStatementFragment();
        owner.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        owner.finishActivity();
        return false;
    }
}
