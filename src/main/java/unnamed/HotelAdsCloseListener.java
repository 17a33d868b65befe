package unnamed;

import android.view.View;

import com.torvara.android.view.hotel.HotelDetailActivity;
import com.torvara.android.widget.DxlImageRollView;

/**
 * The close button of the ad strip on the hotel detail: hides it, and (through the static flag)
 * keeps it hidden on every hotel detail for the rest of the process.
 */
public class HotelAdsCloseListener implements DxlImageRollView.OnCloseListener {
    public final HotelDetailActivity activity;

    public HotelAdsCloseListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        HotelDetailActivity.adsHidden = true;
        activity.adsRoll.shutDown();
        activity.adsRoll.setVisibility(View.GONE);
    }
}
