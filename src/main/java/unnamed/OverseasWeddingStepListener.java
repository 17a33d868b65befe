/*
 * Passes the year picked on a wheel to the activity's getMonthsForYear; the wheel position
 * argument is not used.
 */
package unnamed;

import com.torvara.android.view.overseaswedding.OverseasWeddingThreddStepActivity;
import com.torvara.android.widget.DxlWheelView;

public class OverseasWeddingStepListener implements DxlWheelView.OnWheelChangeListener {
    public final OverseasWeddingThreddStepActivity activity;

    public OverseasWeddingStepListener(OverseasWeddingThreddStepActivity overseasWeddingThreddStepActivity) {
        this.activity = overseasWeddingThreddStepActivity;
    }

    @Override
    public void onWheelChanged(int pos, String year) {
        // Any value getMonthsForYear returns is discarded.
        OverseasWeddingThreddStepActivity.getMonthsForYear(this.activity, year);
    }
}
