package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

/**
 * Back-to-top button of the celebration series detail: jumps the list to its first row and hides
 * the button until the user scrolls down again.
 */
public class SeriesBackTopClickListener implements View.OnClickListener {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public SeriesBackTopClickListener(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "婚庆套系底板页", "B_HunQing_DetailTX_Back", "返回顶部");
        activity.backTopView.setVisibility(View.INVISIBLE);
        activity.listView.setSelection(0);
    }
}
