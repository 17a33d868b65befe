/*
 * Returns true for every group click, which tells ExpandableListView the click was handled, so its
 * groups never expand or collapse on a tap.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

public class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final CarBrandFilterAdapter holder;

    public ExpandableGroupClickListener(CarBrandFilterAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
