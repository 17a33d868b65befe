/*
 * Handles confirming the wedding case filter: it stores the chosen tag groups on the activity,
 * clears and reloads the case list, and logs the selection to analytics.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 综合筛选确定按钮事件
 */
public class CaseFilterConfirmListener implements FilterPopupWindow2.FilterListener {

    public final WeddingCelebrationMainActivity activity;

    public CaseFilterConfirmListener(WeddingCelebrationMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSubmit(List<ArrayList<SearchTag>> searchTags) {
        // A non-empty list must hold at least four groups, in the order style, colour, price and
        // sort, and the sort group must hold at least one tag; otherwise get throws
        // IndexOutOfBoundsException. A null or empty list keeps the previous selections but still
        // reloads.
        if (searchTags != null && !searchTags.isEmpty()) {
            activity.selectedStyleTags = searchTags.get(0);
            activity.selectedColorTags = searchTags.get(1);
            activity.selectedCasePrices = searchTags.get(2);
            // Sort is stored as the first sort tag's URL, not as a tag list.
            activity.selectedSort = searchTags.get(3).get(0).getUrl();
        }
        // The clear and reload run on every confirm, even if the selection did not change.
        activity.caseItems.clear();
        activity.loadWorks(true);
        String styleStr = "";
        // The option string joins the groups with "|", with each tag name followed by a comma: for
        // example, style tags A and B plus price P give "A,B,|P,". A null or empty group is left
        // out together with its separator, so colour C alone gives "|C,".
        StringBuffer sb = new StringBuffer();
        if (activity.selectedStyleTags != null && activity.selectedStyleTags.size() > 0) {
            for (SearchTag tag : activity.selectedStyleTags
                    ) {
                styleStr += tag.getName() + ",";
            }
            sb.append(styleStr);
        }
        if (activity.selectedColorTags != null && activity.selectedColorTags.size() > 0) {
            String colorStr = "";
            for (SearchTag tag : activity.selectedColorTags
                    ) {
                colorStr += tag.getName() + ",";
            }
            sb.append("|");
            sb.append(colorStr);
        }
        if (activity.selectedCasePrices != null && activity.selectedCasePrices.size() > 0) {
            String priceStr = "";
            for (SearchTag tag : activity.selectedCasePrices
                    ) {
                priceStr += tag.getName() + ",";
            }
            sb.append("|");
            sb.append(priceStr);
        }
        // The built string is sent as the "option" parameter of the event.
        Map<String, String> filterMap = new HashMap<String, String>();
        filterMap.put("option", sb.toString());
        AnalyticsHelper.logEventWithScore(activity, "婚庆列表", "B_HunQing_List_ALSX_Ok_Order", "婚庆列表_案例筛选_确定", filterMap);
    }
}
