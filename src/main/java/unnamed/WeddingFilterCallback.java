/*
 * Applies the choice made in the wedding list's filter popup. The first tag of group 1 sets the
 * feature, and the first tag of group 3 sets the care type from its URL. The works list is then
 * cleared and reloaded, and the choice is logged; group 2 is not read.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.wedding.WeddingMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Applies the confirmed filter tags and logs the selection.
 */
public class WeddingFilterCallback implements FilterPopupWindow.FilterConfirmListener {

    public final WeddingMainActivity activity;

    public WeddingFilterCallback(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ArrayList<SearchTag> group1, ArrayList<SearchTag> group2, ArrayList<SearchTag> group3) {
        if ((group1 != null) && (!group1.isEmpty())) {
            this.activity.featureValue = group1.get(0).getName();

            // The "不限" tag sets the feature to an empty value, which clears the feature filter.
            if ("不限".equals(this.activity.featureValue)) {
                this.activity.featureValue = "";
            }
        }

        if ((group3 != null) && (!group3.isEmpty())) {
            this.activity.careType = group3.get(0).getUrl();
        }

        // Clearing the old works before loadWorksList(true) keeps results of the previous filter
        // out of the new list.
        this.activity.worksModels.clear();

        this.activity.loadWorksList(true);

        // The logged option is the feature name, then "|" and every group 3 name, each followed by
        // a comma. For example, feature A with tags X and Y gives "A|X,Y,".
        StringBuffer sb = new StringBuffer();
        String group3Names = "";

        if ((group1 != null) && (group1.size() > 0)) {
            sb.append(group1.get(0).getName());
        }

        if ((group3 != null) && (group3.size() > 0)) {
            Iterator iterator = group3.iterator();

            while (iterator.hasNext()) {
                group3Names = group3Names + ((SearchTag) iterator.next()).getName() + ",";
            }

            sb.append("|");
            sb.append(group3Names);
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("option", sb.toString());

        AnalyticsHelper.logEventWithScore(this.activity, "婚纱列表", "B_HunSha_List_ZPSX_Ok_Order",
                "婚纱列表_作品筛选_确定", map);
    }
}
