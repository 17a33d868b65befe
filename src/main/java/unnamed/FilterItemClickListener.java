package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Share panel click handler that uses the clicked view's tag as the filter to select.
 */
public class FilterItemClickListener implements SharePanel.OnShareItemClickListener {
    public final FilterHolder owner;

    public FilterItemClickListener(FilterHolder owner2) {
        owner = owner2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A view without a tag selects the text "null".
        owner.filterView.select(String.valueOf(view.getTag()));
    }
}
