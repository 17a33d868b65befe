/*
 * Selects a style tag on the wedding car detail page, keeping separate selections for package mode
 * and normal mode. Tapping the tag that is already selected, matched by view tag, does nothing.
 * Otherwise the current mode's selected style and color are cleared before selectStyle marks the
 * new tag, so no color is carried over from the previous style.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class StyleFlowClickListener implements View.OnClickListener {
    public final WeddingCarDetailActivity.StyleFlowAdapter adapter;

    public StyleFlowClickListener(WeddingCarDetailActivity.StyleFlowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Style tags are inflated with the activity as their context.
        WeddingCarDetailActivity activity = (WeddingCarDetailActivity) v.getContext();
        final TextView lastSelectedStyleBtn;
        if (activity.packageMode) {
            lastSelectedStyleBtn = activity.selectedPackageStyleBtn;
        } else {
            lastSelectedStyleBtn = activity.selectedStyleBtn;
        }

        if (lastSelectedStyleBtn == null || (lastSelectedStyleBtn != null && !lastSelectedStyleBtn.getTag().equals(v.getTag()))) {
            if (activity.packageMode) {
                activity.selectedPackageColorView = null;
                activity.selectedPackageStyleBtn = null;
            } else {
                activity.selectedColorView = null;
                activity.selectedStyleBtn = null;
            }
            activity.selectStyle((TextView) v);
        }
    }
}
