/*
 * Click handler for the order-success page's recommendation items. It logs an analytics event,
 * then opens the Intent stored as the clicked view's tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public class OrderSuccessClickListener implements View.OnClickListener {
    public final SubmitSuccessFragment target;

    public OrderSuccessClickListener(SubmitSuccessFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(target.activity2, "下单成功页", "P_Sys_Success_TuiJian", "下单成功页_推荐");
        // A view without a tag only logs the event. A tag that is not an Intent makes the cast
        // throw.
        if (v.getTag() != null) {
            Intent intent = (Intent) v.getTag();
            target.jumpActivity(intent);
        }
    }
}
