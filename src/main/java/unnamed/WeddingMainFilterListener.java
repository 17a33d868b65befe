/*
 * Applies the filter popup's confirmed choices to the wedding main screen. The first room tag's
 * URL becomes the series keyword, the biz-type tags become the price tags, and the series list is
 * cleared and reloaded. It then logs the selection to analytics as one option string.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.view.wedding.WeddingMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WeddingMainFilterListener implements FilterPopupWindow.FilterConfirmListener {

    public final WeddingMainActivity activity;

    public WeddingMainFilterListener(WeddingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ArrayList<SearchTag> roomList, ArrayList<SearchTag> bizType, ArrayList<SearchTag> filterList) {
        // A null or empty room list keeps the previous keyword.
        if (roomList != null && !roomList.isEmpty()) {
            activity.seriesKeyword = roomList.get(0).getUrl();
        }
        // bizType is stored as passed, even when it is null.
        activity.txPriceTags = bizType;
        // The model list is emptied first, so the reload starts from no items.
        activity.seriesModels.clear();
        activity.loadSeriesList(true);

        StringBuffer sb = new StringBuffer();
        if (roomList != null && roomList.size() > 0) {
            sb.append(roomList.get(0).getName());
        }

        if (bizType != null && bizType.size() > 0) {
            String filters = "";
            // Each name gets a trailing comma. For example, room "A" with tags "B" and "C" gives
            // "A|B,C,", and with no room tag the string starts with "|".
            for (SearchTag name : bizType) {
                filters = filters + name.getName() + ",";
            }
            sb.append("|");
            sb.append(filters);
        }

        Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("option", sb.toString());
        AnalyticsHelper.logEventWithScore(activity, "婚纱列表", "B_HunSha_List_TXSX_Ok_Order", "婚纱列表_套系筛选_确定", keyValues);
    }
}
