/*
 * On a debounced click it hides the clicked view and swaps the filter view's current tags for the
 * list captured at construction. It then redraws the adapter and sets bIsSingle to false.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.weddingCar.TravelDestFilterView;

import java.util.ArrayList;

public class FilterTagsClickListener extends DebouncedClickListener {
    public final TravelDestFilterView filterView;
    public final ArrayList tags;

    public FilterTagsClickListener(TravelDestFilterView filterView, ArrayList arrayList) {
        this.filterView = filterView;
        this.tags = arrayList;
    }

    @Override
    public void onViewClick(View v) {
        v.setVisibility(View.GONE);
        filterView.currentTags = tags;
        filterView.adapter.notifyDataSetChanged();
        filterView.bIsSingle = false;
    }
}
