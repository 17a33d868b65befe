/*
 * Handles taps on a tag in a grid filter. Two special tag values expand or collapse the displayed
 * tags; any other tag is toggled in the adapter's selected set. Position 0 acts as an exclusive
 * first option: picking it clears other choices, and picking another tag deselects it. In
 * single-select mode the set is cleared before every toggle.
 */
package unnamed;

import android.view.View;

import com.torvara.android.model.hotel.SearchTag;

public class SearchTagClickListener
implements View.OnClickListener {
    public final GridFilterAdapter adapter;
    public final int position;
    public final SearchTag tag;

    public SearchTagClickListener(GridFilterAdapter gridFilterAdapter, SearchTag searchTag, int n) {
        this.adapter = gridFilterAdapter;
        this.tag = searchTag;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        // The tag's URL field also marks the expand and collapse tags. Both return before the
        // selection changes.
        if ("\u66f4\u591a".equals(this.tag.getUrl())) {
            this.adapter.displayed = GridFilterAdapter.expandAll(this.adapter);
            this.adapter.notifyDataSetChanged();
            return;
        }
        if ("\u6536\u8d77".equals(this.tag.getUrl())) {
            this.adapter.displayed = GridFilterAdapter.collapseAll(this.adapter);
            this.adapter.notifyDataSetChanged();
            return;
        }
        if (!this.adapter.isMultiSelect()) {
            GridFilterAdapter.getSelected(this.adapter).clear();
        }
        // The set has just been cleared in either mode, so the contains check below is false and
        // position 0 is always selected.
        if (this.position == 0) {
            if (this.adapter.isMultiSelect()) {
                GridFilterAdapter.getSelected(this.adapter).clear();
            }
            if (GridFilterAdapter.getSelected(this.adapter).contains(this.tag)) {
                GridFilterAdapter.getSelected(this.adapter).remove(this.tag);
            } else {
                GridFilterAdapter.getSelected(this.adapter).add(this.tag);
            }
        } else {
            // The first displayed tag is deselected before the toggle, so it never stays selected
            // together with other tags.
            SearchTag firstTag = this.adapter.displayed.get(0);
            if (firstTag != null && GridFilterAdapter.getSelected(this.adapter).contains(firstTag)) {
                GridFilterAdapter.getSelected(this.adapter).remove(firstTag);
            }
            // In single-select mode this always adds the tag; in multi-select mode a second tap
            // removes it.
            if (GridFilterAdapter.getSelected(this.adapter).contains(this.tag)) {
                GridFilterAdapter.getSelected(this.adapter).remove(this.tag);
            } else {
                GridFilterAdapter.getSelected(this.adapter).add(this.tag);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
