package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSeriesDetailActivity;

/**
 * Tabs of the celebration series page, in the list header and in the fixed bar: series (0),
 * cases (1), related (2).
 */
public class TabClickListener3 implements View.OnClickListener {
    public final WeddingCelebrationSeriesDetailActivity activity;

    public TabClickListener3(WeddingCelebrationSeriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.zuopin || id == R.id.top_1_layout) {
            activity.selectTab(0);
        } else if (id == R.id.taoxi || id == R.id.top_2_layout) {
            activity.selectTab(1);
        } else if (id == R.id.pinpai || id == R.id.top_3_layout) {
            activity.selectTab(2);
        }
    }
}
