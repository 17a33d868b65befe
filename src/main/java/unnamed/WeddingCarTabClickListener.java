/*
 * Switches the wedding car detail page to the clicked package tab, logging an analytics event
 * first.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class WeddingCarTabClickListener implements View.OnClickListener {
    public final WeddingCarDetailActivity activity;

    public WeddingCarTabClickListener(WeddingCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click on the tab that is already selected does nothing; any other clicked view must be
        // a Button for the cast.
        if (v != this.activity.selectedPackageBtn) {
            AnalyticsHelper.logEventWithScore(this.activity, "婚车车系底板页",
                    "B_HunChuDetail_TaocanTab", "婚车车系底板页_套餐tab", null);

            this.activity.selectPackageTab((Button) v);
        }

    }


}
