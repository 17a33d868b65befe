/*
 * Turns the owner HomeFragment's refresh layout off while a pager swipe sits between pages, and
 * back on when scrolling goes idle or a page is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public class CarouselPageListener
  implements ViewPager.OnPageChangeListener
{
  public final HomeFragment owner;

  public CarouselPageListener(HomeFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    if (state == ViewPager.SCROLL_STATE_IDLE)
      HomeFragment.getRefreshLayout(this.owner).setEnabled(true);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // An offset strictly between 0 and 1, such as 0.4 mid-drag, means the page is partway across;
    // an exact 0 or 1 leaves the enabled state unchanged.
    if ((positionOffset != 0.0D) && (positionOffset != 1.0D))
      HomeFragment.getRefreshLayout(this.owner).setEnabled(false);
  }

  @Override
  public void onPageSelected(int position)
  {
    HomeFragment.getRefreshLayout(this.owner).setEnabled(true);
  }
}
