package unnamed;

import android.support.v4.view.ViewPager;

public class CarouselPageListener
  implements ViewPager.OnPageChangeListener
{
  public final HomeFragment owner;

  public CarouselPageListener(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onPageScrollStateChanged(int paramInt)
  {
    if (paramInt == 0)
      HomeFragment.getRefreshLayout(this.owner).setEnabled(true);
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    // Refresh is turned off while the pager sits between pages. It comes back on when scrolling
    // goes idle (state 0) or a page is selected.
    if ((paramFloat != 0.0D) && (paramFloat != 1.0D))
      HomeFragment.getRefreshLayout(this.owner).setEnabled(false);
  }

  @Override
  public void onPageSelected(int paramInt)
  {
    HomeFragment.getRefreshLayout(this.owner).setEnabled(true);
  }
}
