/*
 * Orders numeric strings by the integers they parse to, smallest first, so "2" sorts before "10",
 * unlike plain string order.
 */
package unnamed;

import com.torvara.android.view.travel.TravelThreddStepActivity;

import java.util.Comparator;

/**
 * 设置排序规则,从小到大排列
 */
public class StringOrderComparator implements Comparator<String> {

    public final TravelThreddStepActivity activity;

    public StringOrderComparator(TravelThreddStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String o1, String o2) {
        return NumberUtils.parseInt(o1) - NumberUtils.parseInt(o2);
    }
}
