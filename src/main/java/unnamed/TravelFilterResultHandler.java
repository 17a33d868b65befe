/*
 * Applies the travel filter popup's selection to TravelMainActivity, then calls resetPaging,
 * clears the business list, loads activity.bizPage and logs the choice. Selection group 0 holds
 * the price tags, and the first tag of group 1 supplies the sort URL and the sort name.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.travel.TravelMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelFilterResultHandler implements FilterPopupWindow2.FilterListener {
  public final TravelMainActivity activity;

  public TravelFilterResultHandler(TravelMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubmit(List<ArrayList<SearchTag>> tagSelection) {
    // A null or empty selection keeps the previous filters, but the list is still cleared and
    // reloaded.
    if (tagSelection != null && !tagSelection.isEmpty()) {
      activity.selectedPriceTags = tagSelection.get(0);
      activity.sjSort = tagSelection.get(1).get(0).getUrl();
    }
    activity.resetPaging();
    activity.bizModels.clear();
    activity.loadBizPage(activity.bizPage);
    // The option string is each group-0 tag name followed by a comma, then | and the sort name;
    // tags A and B with sort S give A,B,|S.
    StringBuffer option = new StringBuffer();
    // The analytics code below reads tagSelection only when it is non-null and non-empty, as the
    // check above does.
    if (tagSelection != null && !tagSelection.isEmpty()
        && tagSelection.get(0) != null && tagSelection.get(0).size() > 0) {
      String mFeature = "";
      for (SearchTag st : tagSelection.get(0)) {
        mFeature += st.getName() + ",";
      }
      option.append(mFeature);
    }

    if (tagSelection != null && !tagSelection.isEmpty() && tagSelection.get(1).get(0) != null) {
      option.append("|").append(tagSelection.get(1).get(0).getName());
    }
    // The option string goes to the analytics event under the key "option"; it is empty when
    // nothing was selected.
    Map<String, String> map = new HashMap<String, String>();
    map.put("option", option.toString());
    AnalyticsHelper.logEventWithScore(activity, "旅拍列表", "B_LvPai_List_SJSX_Ok_Order",
        "旅拍列表_商户筛选_确定", map);
  }
}
