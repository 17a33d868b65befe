/*
 * Scrolls the travel business detail list back to its first item when the back-to-top button is
 * clicked, logging an analytics event and hiding the button.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;

/**
 * TravelBizDetailActivity 返回顶部的点击监听
 */
public class TravelBizBackToTopListener implements
        View.OnClickListener {
    public final TravelBizDetailActivity activity;

    public TravelBizBackToTopListener(TravelBizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(this.activity, "旅拍商家底板页",
                "B_LvPai_DetailSJ_Back", "返回顶部");
        // A BackToTopRunnable is posted to run 200 ms later on the current thread's looper.
        new Handler().postDelayed(new BackToTopRunnable(this), 200);
        this.activity.backTopView.setVisibility(View.INVISIBLE);
        this.activity.dropDownListView.setSelection(0);

    }
}
