/*
 * Sets a static flag on HotelListFragment when the image roll is closed, so the hidden state is
 * shared by every instance of that fragment.
 */
package unnamed;

import com.torvara.android.widget.DxlImageRollView;

public class RollViewCloseListener implements DxlImageRollView.OnCloseListener {
    public final HotelListFragment fragment;

    public RollViewCloseListener(HotelListFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClose() {
        HotelListFragment.adsHidden = true;
    }
}
