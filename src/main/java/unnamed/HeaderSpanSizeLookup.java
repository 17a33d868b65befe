/*
 * Grid span lookup for the overseas wedding list: header rows and any rows after the model items
 * take span 2, while each model item takes span 1.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.torvara.android.view.overseaswedding.OverseasWeddingIndexActivity;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final OverseasWeddingIndexActivity activity;

    public HeaderSpanSizeLookup(OverseasWeddingIndexActivity overseasWeddingIndexActivity) {
        this.activity = overseasWeddingIndexActivity;
    }

    @Override
    public int getSpanSize(int i) {
        // Example: with 1 header and 4 models, position 0 and positions 5 and up return 2, and
        // positions 1 to 4 return 1.
        if (i < OverseasWeddingIndexActivity.getListView(this.activity).getHeaderCount() || i >= OverseasWeddingIndexActivity.getListView(this.activity).getHeaderCount() + OverseasWeddingIndexActivity.getModels(this.activity).size()) {
            return 2;
        }
        return 1;
    }
}
