package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.widget.DxlImageVideoRollView;

/**
 * Passes page events on to an outside listener and keeps looping in infinite mode.
 */
public class RollViewPageListener implements ViewPager.OnPageChangeListener {
    public final DxlImageVideoRollView view;

    public RollViewPageListener(DxlImageVideoRollView rollView) {
        this.view = rollView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The outside listener is optional and gets each event before the wrap logic runs.
        if (this.view.mOnPagerChangeListener != null) {
            this.view.mOnPagerChangeListener.onPageScrollStateChanged(state);
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // On idle after a drag, wrap around the ends in infinite mode
                if (this.view.isInfinite && this.view.lastState == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Being on the last index jumps to 0, and being on 0 jumps to size, so the end
                    // pages act as copies for the wrap.
                    if (this.view.pager.getCurrentItem() == this.view.mImageUrls.size() - 1) {
                        this.view.pager.setCurrentItem(0);
                    } else if (this.view.pager.getCurrentItem() == 0) {
                        this.view.pager.setCurrentItem(this.view.mImageUrls.size());
                    }
                }
                this.view.lastState = state;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
                // A settle right after a drag keeps the drag state, so the idle that ends it still
                // sees the drag. Idle is stored too, so a settle no drag started does not wrap.
                if (state == ViewPager.SCROLL_STATE_DRAGGING || this.view.lastState != ViewPager.SCROLL_STATE_DRAGGING) {
                    this.view.lastState = state;
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.view.mOnPagerChangeListener != null) {
            this.view.mOnPagerChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (this.view.mOnPagerChangeListener != null) {
            this.view.mOnPagerChangeListener.onPageSelected(position);
        }
        // currentPage holds the raw pager index, which may be a copy position in infinite mode.
        this.view.currentPage = position;
    }
}
