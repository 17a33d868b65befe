/*
 * Shows or hides the activity's look-case view each time the pager selects a page, based on the
 * goods id stored for that page position; the scroll-progress and scroll-state callbacks do
 * nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelBizImageActivity;

public class BizImagePageListener implements ViewPager.OnPageChangeListener {

    public final WeddingCelBizImageActivity activity;

    public BizImagePageListener(WeddingCelBizImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String id = activity.goodsIds.get(position);
        // An id counts as present only if it is non-null, non-empty and not "0", so both "0" and
        // "" hide the view.
        if (id != null && !id.equals("0") && !id.isEmpty()) {
            activity.lookCaseView.setVisibility(View.VISIBLE);
        } else {
            activity.lookCaseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
