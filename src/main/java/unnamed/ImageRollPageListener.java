package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.weddingCar.WeddingCarListActivity;

/**
 * Banner pager in the car list header: while the banner is dragged the list must not take the
 * gesture, so horizontal swipes page the banner instead of scrolling the list.
 */
public class ImageRollPageListener implements ViewPager.OnPageChangeListener {
    public final WeddingCarListActivity activity;

    public ImageRollPageListener(WeddingCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (activity.listView != null) {
            activity.listView.requestDisallowInterceptTouchEvent(state != ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
