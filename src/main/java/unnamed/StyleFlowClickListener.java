package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class StyleFlowClickListener implements View.OnClickListener {
    public final WeddingCarDetailActivity.StyleFlowAdapter adapter;

    public StyleFlowClickListener(WeddingCarDetailActivity.StyleFlowAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Package mode and plain mode each keep their own selected button and view; only the set for
     * the current mode is read and reset.
     */
    @Override
    public void onClick(View v) {
        final TextView lastSelectedStyleBtn;
        if (WeddingCarDetailActivity.isPackageMode(adapter.activity)) {
            lastSelectedStyleBtn = WeddingCarDetailActivity.getSelectedPackageStyleBtn(adapter.activity);
        } else {
            lastSelectedStyleBtn = WeddingCarDetailActivity.getSelectedStyleBtn(adapter.activity);
        }

        // A tap on the button already selected (same tag) does nothing; with no selection or a
        // different tag, selection moves.
        if (lastSelectedStyleBtn == null || (lastSelectedStyleBtn != null && !lastSelectedStyleBtn.getTag().equals(v.getTag()))) {
            if (WeddingCarDetailActivity.isPackageMode(adapter.activity)) {
                // The old selection is cleared before the tapped button is selected, so that mode
                // only ever has one selected button.
                WeddingCarDetailActivity.setSelectedPackageView((WeddingCarDetailActivity) adapter.activity, (View) null);
                WeddingCarDetailActivity.setSelectedPackageStyleBtn(adapter.activity, null);
            } else {
                WeddingCarDetailActivity.setSelectedStyleView((WeddingCarDetailActivity) adapter.activity, (View) null);
                WeddingCarDetailActivity.setSelectedStyleBtn(adapter.activity, null);
            }
            WeddingCarDetailActivity.selectStyleBtn(adapter.activity, (TextView) v);
        }
    }
}
