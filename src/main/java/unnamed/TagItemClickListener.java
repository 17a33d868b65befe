package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * A tag cell of a filter grid (TypeFilterView, ColorFilterView, DxlFilterView). The cells handle
 * their own clicks, so the click is handed to the nearest enclosing filter view, which is the
 * grid's item-click listener, as an item click at the cell's position.
 */
public class TagItemClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final int position;

    public TagItemClickListener(BaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdapterView<?> grid = null;
        ViewParent parent = v.getParent();
        while (parent != null) {
            if (grid == null && parent instanceof AdapterView) {
                grid = (AdapterView<?>) parent;
            }
            if (parent instanceof AdapterView.OnItemClickListener) {
                ((AdapterView.OnItemClickListener) parent).onItemClick(grid, v, position, position);
                return;
            }
            parent = parent.getParent();
        }
    }
}
