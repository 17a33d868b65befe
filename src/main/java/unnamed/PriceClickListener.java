package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.honeymoon.ItemPriceModel;

/**
 * A package row of the honeymoon package dialog: only the tapped row stays checked, and its
 * package waits in pendingPackage until "确定" applies it.
 */
public class PriceClickListener extends DebouncedClickListener {
    public final HoneymoonDetailFragment fragment;

    public PriceClickListener(HoneymoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        // The package sits on the row under the row's own id; a row without one is ignored.
        Object tag = v.getTag(v.getId());
        if (!(tag instanceof ItemPriceModel)) {
            return;
        }
        if (fragment.packageContainer != null) {
            for (int i = 0; i < fragment.packageContainer.getChildCount(); i++) {
                View check = fragment.packageContainer.getChildAt(i).findViewById(R.id.checkbox_img);
                if (check != null) {
                    check.setBackgroundResource(R.drawable.icon_select);
                }
            }
        }
        View check = v.findViewById(R.id.checkbox_img);
        if (check != null) {
            check.setBackgroundResource(R.drawable.icon_selected);
        }
        fragment.pendingPackage = (ItemPriceModel) tag;
        fragment.selectionPending = true;
    }
}
