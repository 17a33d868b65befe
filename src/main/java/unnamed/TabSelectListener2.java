/*
 * When a tab is selected, moves the sign-fee activity's pager to the same index and passes that
 * index to trackPageSelected. Tab positions must therefore match page positions.
 */
package unnamed;

import com.torvara.android.view.overseaswedding.OverseasWeddingSignFeeActivity;
import com.torvara.android.widget.viewflow.TitleIndicator;

/**
 * Tab选择回调
 */

public class TabSelectListener2
    implements TitleIndicator.TabListener {

    public final OverseasWeddingSignFeeActivity activity;

    public TabSelectListener2(OverseasWeddingSignFeeActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onTabSelected(int index) {
        activity.viewPager.setCurrentItem(index);
        activity.trackPageSelected(index);
    }


}
