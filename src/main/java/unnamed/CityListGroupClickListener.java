/*
 * Swallows taps on the city list's group headers. Returning true reports each click as handled, so
 * ExpandableListView never expands or collapses a group by itself.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.torvara.android.view.CityListCardActivity;

/**
 * @类说明：城市列表分组点击响应。
 */
public class CityListGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final CityListCardActivity activity;

    public CityListGroupClickListener(CityListCardActivity cityListCardActivity) {
        activity = cityListCardActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
