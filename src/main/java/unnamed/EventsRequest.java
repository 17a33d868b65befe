/*
 * Turns the offers reply into a HotelCouponModel whose bean list is never null: it is empty unless
 * code is "1" and data.items is an array.
 */
package unnamed;

import com.torvara.android.model.hotel.HotelCouponBean;
import com.torvara.android.model.hotel.HotelCouponModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parser of a hotel's offers (/new/hotel/events): data.items, each with a title and its lines of
 * content.
 */
public class EventsRequest extends JsonParser<HotelCouponModel> {

    @Override
    public HotelCouponModel parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        HotelCouponModel model = new HotelCouponModel();
        ArrayList<HotelCouponBean> beans = new ArrayList<HotelCouponBean>();
        JSONObject data = root.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        // A missing data object, missing items or any other code gives the empty list rather than
        // an exception; malformed JSON still throws from the JSONObject constructor.
        if ("1".equals(root.optString("code")) && items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Non-object entries are skipped, so the bean list can be shorter than items.
                if (item == null) {
                    continue;
                }
                HotelCouponBean bean = new HotelCouponBean();
                bean.setTitle(item.optString("title"));
                ArrayList<String> contents = new ArrayList<String>();
                JSONArray lines = item.optJSONArray("contents");
                for (int j = 0; lines != null && j < lines.length(); j++) {
                    // Every entry of contents becomes a line, numbers included as their text, so
                    // the list keeps one line per entry.
                    contents.add(lines.optString(j));
                }
                bean.setContents(contents);
                beans.add(bean);
            }
        }
        model.setCouponBeans(beans);
        return model;
    }
}
