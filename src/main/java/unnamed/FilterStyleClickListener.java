package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.torvara.android.model.wedding.FilterStyleModel;

/**
 * Tap on a style tile of FilterStyleAdapter: toggles the style in the adapter's selection and
 * shows or hides the tile's selection marker to match.
 */
public class FilterStyleClickListener implements View.OnClickListener {
    public final FilterStyleAdapter adapter;
    public final ImageView selectedView;
    public final FilterStyleModel item;

    public FilterStyleClickListener(FilterStyleAdapter adapter, ImageView selectedView, FilterStyleModel item) {
        this.adapter = adapter;
        this.selectedView = selectedView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (FilterStyleAdapter.getSelected(adapter).contains(item)) {
            FilterStyleAdapter.getSelected(adapter).remove(item);
            selectedView.setVisibility(View.GONE);
        } else {
            FilterStyleAdapter.getSelected(adapter).add(item);
            selectedView.setVisibility(View.VISIBLE);
        }
    }
}
