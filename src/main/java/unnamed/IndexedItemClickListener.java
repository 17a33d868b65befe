/*
 * Click handler for one search-key row that opens a search for the key at its captured position.
 */
package unnamed;

import android.view.View;

public class IndexedItemClickListener implements View.OnClickListener {
    public final int position;
    public final SearchIndexFragment.SearchKeyAdapter holder;

    public IndexedItemClickListener(SearchIndexFragment.SearchKeyAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The key is read from searchKeys when the click happens, not when the row was bound.
        holder.owner.openSearch(holder.owner.searchKeys.get(position));
    }
}
