/*
 * A DebouncedClickListener for package options on the overseas wedding detail screen. The clicked
 * view carries its WeddingPriceModel as a tag keyed by its own id. Every package row's checkbox is
 * reset to the unselected image, then the clicked one is marked selected and its model is stored
 * as the owner's last price.
 */
package unnamed;

import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.overseaswedding.WeddingPriceModel;

public class WeddingPriceClickListener extends DebouncedClickListener {

    public final OverseasWeddingDetailFragment owner;

    public WeddingPriceClickListener(OverseasWeddingDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(View v) {
        {
            WeddingPriceModel tag = (WeddingPriceModel) v.getTag(v.getId());
            // A view without that tag is ignored, leaving the current selection unchanged.
            if (tag != null) {

                int size = OverseasWeddingDetailFragment.getPackageContainer(owner).getChildCount();
                for (int i = 0; i < size; i++) {
                    View packageView = OverseasWeddingDetailFragment.getPackageContainer(owner).getChildAt(i);
                    View checkImg = packageView
                            .findViewById(R.id.checkbox_img);
                    checkImg.setBackgroundResource(R.drawable.icon_select);
                }
                View checkImg = v
                        .findViewById(R.id.checkbox_img);
                checkImg.setBackgroundResource(R.drawable.icon_selected);

                OverseasWeddingDetailFragment.setLastPrice(owner, tag);
            }
        }
    }
}
