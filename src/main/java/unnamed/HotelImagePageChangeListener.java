package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.hotel.HotelDetailImageActivity;

/**
 * Paging on the hotel image page: updates the "n/total" counter, switches the info panel when
 * the page belongs to another hall (or to the hotel itself), and rebuilds the blurred backdrop.
 */
public class HotelImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HotelDetailImageActivity activity;
    public int lastType = Integer.MIN_VALUE;

    public HotelImagePageChangeListener(HotelDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.imageNumView.setText((position + 1) + "/" + activity.imageUrls.size());
        int type = activity.getItemType(position);
        if (type != lastType) {
            lastType = type;
            activity.fadeInfoArea(type);
        }
        activity.startBlurTask();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
