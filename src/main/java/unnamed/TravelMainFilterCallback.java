package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.travel.TravelMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelMainFilterCallback implements FilterPopupWindow2.FilterListener {
    public final TravelMainActivity activity;

    public TravelMainFilterCallback(TravelMainActivity context) {
        activity = context;
    }

    @Override
    public void onSubmit(List<ArrayList<SearchTag>> searchTagsList) {
        if (searchTagsList != null && !searchTagsList.isEmpty()) {
            // Expects at least four lists, in the order region, destination, theme and price. The
            // price list must have a first tag. A null or empty list skips this block and the
            // analytics summary below.
            activity.selectedDestTags = searchTagsList.get(0);
            activity.selectedTypeTags = searchTagsList.get(1);
            activity.selectedTxPriceTags = searchTagsList.get(2);
            activity.txSort = searchTagsList.get(3).get(0).getUrl();
        }

        // Clears the loaded series and loads the first page with the filter on every submit, even
        // when no tags were given.
        activity.seriesList.clear();
        activity.loadSeriesList(true);
        if (searchTagsList == null || searchTagsList.isEmpty()) {
            return;
        }

        // Builds a "|"-separated summary for analytics. Themes are joined with ",", and there is a
        // trailing comma, for example "A|B|x,y,|P".
        StringBuffer option = new StringBuffer();
        if (searchTagsList.get(0) != null && searchTagsList.get(0).size() > 0) {
            if (searchTagsList.get(0).get(0) != null) {
                option.append(searchTagsList.get(0).get(0).getName());
            }
        }

        if (searchTagsList.get(1) != null && searchTagsList.get(1).size() > 0) {
            if (searchTagsList.get(1).get(0) != null) {
                option.append("|").append(searchTagsList.get(1).get(0).getName());
            }
        }

        if (searchTagsList.get(2) != null && searchTagsList.get(2).size() > 0) {
            String selectedThemes = "";
            for (SearchTag theme : searchTagsList.get(2)) {
                selectedThemes += theme.getName() + ",";
            }
            option.append("|").append(selectedThemes);
        }

        if (searchTagsList.get(3) != null && searchTagsList.get(3).size() > 0) {
            if (searchTagsList.get(3).get(0) != null) {
                option.append("|").append(searchTagsList.get(3).get(0).getName());
            }
        }

        Map<String, String> temp = new HashMap<String, String>();
        temp.put("option", option.toString());
        AnalyticsHelper.logEventWithScore(activity, "旅拍列表", "B_LvPai_List_TXSX_Ok_Order", "旅拍列表_套系筛选_确定", temp);
    }
}
