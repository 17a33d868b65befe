package unnamed;

import android.view.View;

import com.torvara.android.widget.DxlFilterView;

/**
 * A tap on the dimmed cover outside a DxlFilterView closes the filter without choosing a tag.
 */
public class CoverClickListener implements View.OnClickListener {
    public final DxlFilterView filterView;

    public CoverClickListener(DxlFilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onClick(View v) {
        if (filterView.onSelectedListener != null) {
            filterView.onSelectedListener.onSelectionCleared();
        }
    }
}
