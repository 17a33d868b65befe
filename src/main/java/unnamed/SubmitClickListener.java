/*
 * Handles clicks on the budget result screen. Only btn_submit reacts: it logs an analytics event,
 * then runs a login check on the host activity with a SubmitLoginCallback wrapping this listener;
 * other ids are ignored.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class SubmitClickListener implements View.OnClickListener {
    public final BudgetResultFragment owner;

    public SubmitClickListener(BudgetResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        switch (clickId) {
            case R.id.btn_submit:
                AnalyticsHelper.logEvent(
                        owner.getActivity(),
                        "预算优化",// 事件Id
                        "WeddingAssistant_Submit", // 事件
                        "提交");
                UserSession.checkLogin(BudgetResultFragment.getHostActivity(owner),
                        new SubmitLoginCallback(this));
                break;
        }
    }
}
