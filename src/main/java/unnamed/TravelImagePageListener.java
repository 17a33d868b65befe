/*
 * Shows or hides the getLookTaoxiText view as pages of the business image pager change, based on
 * the goods id of the newly selected page. The scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvara.android.view.travel.TravelBizImageActivity;

public class TravelImagePageListener implements ViewPager.OnPageChangeListener {
  public final TravelBizImageActivity activity;
  public TravelImagePageListener(TravelBizImageActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
  }

  @Override public void onPageSelected(int position) {
    // The goods id list needs an entry for every page. For ids ["0", "12"], page 0 hides the text
    // and page 1 shows it.
    if (TravelBizImageActivity.getGoodsIds(activity).get(position).equals("0")) {
      TravelBizImageActivity.getLookTaoxiText(activity).setVisibility(View.GONE);
    } else {
      TravelBizImageActivity.getLookTaoxiText(activity).setVisibility(View.VISIBLE);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {
  }
}
