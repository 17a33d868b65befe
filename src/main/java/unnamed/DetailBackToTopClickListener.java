/*
 * Handles the back-to-top button on the celebration detail screen. It logs an analytics event,
 * hides the button and jumps the list to its first row.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;

public class DetailBackToTopClickListener implements View.OnClickListener
{
    public final WeddingCelebrationDetailActivity activity;

    public DetailBackToTopClickListener(WeddingCelebrationDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        AnalyticsHelper.logEvent(activity, "婚庆商家底板页", "B_HunQing_DetailSJ_Back", "返回顶部");
        // The Handler uses the looper of the clicking thread, so BackToTopRunnable runs there 200
        // ms after the jump.
        new Handler().postDelayed(new BackToTopRunnable(this), 200L);
        activity.backTopView.setVisibility(View.INVISIBLE);
        activity.dropDownListView.setSelection(0);
    }
}
