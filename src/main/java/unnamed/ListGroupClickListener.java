package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.torvara.android.view.CityListActivity;

/**
 * Letter headers of the city list are not collapsible: a tap on one is consumed and changes
 * nothing.
 */
public class ListGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final CityListActivity activity;

    public ListGroupClickListener(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
