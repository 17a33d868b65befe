/*
 * Applies the filter popup's choices to the wedding list screen. It stores the price tags and sort
 * key, resets paging, clears the loaded items and reloads, then logs an analytics event describing
 * the choice.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WeddingFilterResultListener
  implements FilterPopupWindow2.FilterListener
{
  public final WeddingCelebrationMainActivity activity;
  
  public WeddingFilterResultListener(WeddingCelebrationMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSubmit(List<ArrayList<SearchTag>> selectedTags)
  {
    String priceNames = "";
    if ((selectedTags != null) && (!selectedTags.isEmpty()))
    {
      // A non-empty list is expected to hold price tags at index 0 and a sort list at index 1
      // whose first tag supplies the sort key.
      this.activity.selectedBizPrices = ((ArrayList)selectedTags.get(0));
      this.activity.sortKey = ((SearchTag)((ArrayList)selectedTags.get(1)).get(0)).getUrl();
    }
    this.activity.resetPaging();
    if (this.activity.bizItems != null) {
      this.activity.bizItems.clear();
    }
    this.activity.loadBizItems(this.activity.bizPage);
    StringBuffer option = new StringBuffer();
    // Uses the stored prices, which keep their earlier value when the popup passed null or an
    // empty list.
    if ((this.activity.selectedBizPrices != null) && (this.activity.selectedBizPrices.size() > 0))
    {
      ArrayList prices = this.activity.selectedBizPrices;
      Iterator iterator = prices.iterator();
      while (iterator.hasNext()) {
        priceNames = priceNames + ((SearchTag)iterator.next()).getName() + ",";
      }
      option.append(priceNames);
    }
    // The option text joins the price names, each followed by a comma, to the sort name with "|".
    // Prices A and B with sort S give "A,B,|S"; no prices give "|S".
    option.append("|");
    if ((selectedTags != null) && (!selectedTags.isEmpty())) {
      option.append(((SearchTag)((ArrayList)selectedTags.get(1)).get(0)).getName());
    }
    Map<String, String> extras = new HashMap<>();
    extras.put("option", option.toString());
    AnalyticsHelper.logEventWithScore(this.activity, "婚庆列表", "B_HunQing_List_SJSX_Ok_Order", "婚庆列表_商家筛选_确定", extras);
  }
}
