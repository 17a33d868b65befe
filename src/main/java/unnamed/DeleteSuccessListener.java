/*
 * A debounced click handler that shows a deletion toast, removes every view from the search
 * fragment's history layout, and then calls onSearchCleared.
 */
package unnamed;

import android.view.View;

public class DeleteSuccessListener extends DebouncedClickListener {
    public final SearchFragment filterFragment;

    public DeleteSuccessListener(SearchFragment filterFragment) {
        this.filterFragment = filterFragment;
    }

    @Override
    public void onViewClick(View view) {
        this.filterFragment.showToast("删除成功");
        this.filterFragment.historyLayout.removeAllViews();
        this.filterFragment.onSearchCleared();
    }
}
