package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.travel.TravelMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TravelMainActivity 作品筛选确定后的回调
 */
public class TravelFilterCallback implements FilterPopupWindow2.FilterListener {
    public final TravelMainActivity activity;

    public TravelFilterCallback(TravelMainActivity activity) {
        this.activity = activity;
    }

    /**
     * tags is expected to hold at least two lists: index 0 for selected tags and index 1 for the
     * filter URL and second label.
     */
    @Override
    public void onSubmit(List<ArrayList<SearchTag>> tags) {
        if (tags != null && !tags.isEmpty()) {
            this.activity.selectedWorksTags = tags.get(0);
            // Throws if tags holds only one list or the second list is empty.
            this.activity.worksType = tags.get(1).get(0).getUrl();
        }
        // Old works are always cleared and the first page is loaded again, even when no tags came back.
        this.activity.worksList.clear();
        this.activity.loadWorksList(true);

        StringBuffer buffer = new StringBuffer();
        // A null tags is checked here as well, because the guard above does not cover the
        // logging code.
        if (tags != null && tags.get(0) != null && tags.get(0).size() > 0
                && tags.get(0).get(0) != null) {
            buffer.append(tags.get(0).get(0).getName());
        }
        if (tags != null && tags.get(1) != null && tags.get(1).size() > 0
                && tags.get(1).get(0) != null) {
            // Example of the option value: names "A" and "B" give "A|B"; with only the second
            // list, "|B".
            buffer.append("|");
            buffer.append(tags.get(1).get(0).getName());
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("option", buffer.toString());
        AnalyticsHelper.logEventWithScore(this.activity, "旅拍列表",
                "B_LvPai_List_ZPSX_Ok_Order", "旅拍列表_作品筛选_确定", params);
    }
}
