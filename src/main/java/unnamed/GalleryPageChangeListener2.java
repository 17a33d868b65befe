package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.common.BaseImageActivityNew;

/**
 * Records the gallery page on screen in pageIndex, which the package link and share read.
 */
public class GalleryPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final BaseImageActivityNew activity;

    public GalleryPageChangeListener2(BaseImageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
