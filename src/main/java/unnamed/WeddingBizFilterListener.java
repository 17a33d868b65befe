/*
 * Takes the three tag lists confirmed in the filter popup, stores them on the activity, reloads
 * the business list, then logs the choice as an analytics event. The log reads the lists back from
 * the activity after storing, so it records exactly what was kept.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.wedding.WeddingMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Confirm of the business filter popup (groups: style/feature, price, region): stores the chosen
 * tags on the activity and reloads the business list from page 1.
 */
public class WeddingBizFilterListener implements FilterPopupWindow.FilterConfirmListener {

    public final WeddingMainActivity activity;

    public WeddingBizFilterListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ArrayList<SearchTag> features, ArrayList<SearchTag> prices, ArrayList<SearchTag> regions) {
        // Null lists become empty ones, so the activity and the loops below never see null; the
        // third list (regions) goes into styleTags.
        activity.featureTags = features != null ? features : new ArrayList<SearchTag>();
        activity.priceTags = prices != null ? prices : new ArrayList<SearchTag>();
        activity.styleTags = regions != null ? regions : new ArrayList<SearchTag>();
        activity.loadBizList(true);

        // Each tag name is followed by a comma and the groups are split by "|": features [A,B], no
        // prices and regions [C] give "A,B,||C,".
        StringBuilder sb = new StringBuilder();
        for (SearchTag tag : activity.featureTags) {
            sb.append(tag.getName()).append(",");
        }
        sb.append("|");
        for (SearchTag tag : activity.priceTags) {
            sb.append(tag.getName()).append(",");
        }
        sb.append("|");
        for (SearchTag tag : activity.styleTags) {
            sb.append(tag.getName()).append(",");
        }
        Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("option", sb.toString());
        AnalyticsHelper.logEventWithScore(activity, "婚纱列表", "B_HunSha_List_SJSX_Ok_Order", "婚纱列表_商户筛选_确定", keyValues);
    }
}
