/*
 * Keeps the pull-to-refresh layout disabled while the travel pager is partway through a swipe. It
 * is enabled again once a page is selected or scrolling goes idle.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvara.android.view.travel.TravelMainActivity;

public class TravelMainPageChangeListener implements ViewPager.OnPageChangeListener {
   public final TravelMainActivity activity;

   public TravelMainPageChangeListener(TravelMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      // The tab is re-enabled once scrolling settles.
      if(state == ViewPager.SCROLL_STATE_IDLE) {
         this.activity.refreshLayout.setEnabled(true);
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // An offset of exactly 0 or 1 leaves the state as it is, while 0.5 disables refresh.
      if((double)positionOffset != 0.0D && (double)positionOffset != 1.0D) {
         this.activity.refreshLayout.setEnabled(false);
      }

   }

   @Override
   public void onPageSelected(int position) {
      this.activity.refreshLayout.setEnabled(true);
   }
}
