/*
 * Sorts numeric strings in ascending order of their NumberUtils.toInt values, so "9" comes before
 * "10", unlike plain string order.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingThreddStepActivity;

import java.util.Comparator;

public class WeddingThreadStepComparator implements Comparator<String> {

    public final WeddingThreddStepActivity activity;

    public WeddingThreadStepComparator(WeddingThreddStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String lhs, String rhs) {
        return NumberUtils.toInt(lhs) - NumberUtils.toInt(rhs);
    }
}
