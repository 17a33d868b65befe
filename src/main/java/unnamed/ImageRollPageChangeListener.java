package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.widget.DxlImageRollView;

/**
 * Keeps the roll's current page and the time of the last move, and passes page events on to the
 * listener set on the roll.
 */
public class ImageRollPageChangeListener implements ViewPager.OnPageChangeListener {
    public final DxlImageRollView view;

    public ImageRollPageChangeListener(DxlImageRollView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (view.mOnPagerChangeListener != null) {
            view.mOnPagerChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        view.currentPage = position;
        view.lastMoveTime = System.currentTimeMillis();
        if (view.mOnPagerChangeListener != null) {
            view.mOnPagerChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        view.lastState = state;
        if (view.mOnPagerChangeListener != null) {
            view.mOnPagerChangeListener.onPageScrollStateChanged(state);
        }
    }
}
