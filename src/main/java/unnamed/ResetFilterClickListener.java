/*
 * Debounced reset for the filter window: it hides the clicked view, points currentItems back at
 * the same allItems list, and pushes that list to the adapter with a full data-change notice.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlChooseFilterWindow;

public class ResetFilterClickListener extends DebouncedClickListener {
    public final DxlChooseFilterWindow window;

    public ResetFilterClickListener(DxlChooseFilterWindow dxlChooseFilterWindow) {
        this.window = dxlChooseFilterWindow;
    }

    @Override
    public void onViewClick(View v) {
        v.setVisibility(View.GONE);
        this.window.currentItems = this.window.allItems;
        this.window.adapter.setItems(this.window.currentItems);
        this.window.adapter.notifyDataSetChanged();
    }
}
