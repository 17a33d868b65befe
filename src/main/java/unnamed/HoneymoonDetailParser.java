/*
 * Turns a honeymoon detail JSON answer into the HoneymoonDetail that ClassRegistry returns for
 * "b1": code and message come from the top level, and everything else comes from the "data"
 * object. Plain text fields are copied with optString. Arrays go through list(), which
 * re-serializes each org.json array and hands it to fastjson. Flights are a list of lists, one
 * fastjson parse per row.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.honeymoon.FlightModel;
import com.torvara.android.model.honeymoon.ItemContentModel;
import com.torvara.android.model.honeymoon.ItemPriceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Honeymoon detail answer (code/msg/data) into the registry holder "b1" (HoneymoonDetail); the
 * data keys are the holder's property names.
 */
public class HoneymoonDetailParser extends JsonParser<HoneymoonDetail> {
    @Override
    public HoneymoonDetail parse(String result) throws Exception {
        // A malformed answer makes this constructor throw, and parse passes the exception on to
        // its caller.
        JSONObject json = new JSONObject(result);
        HoneymoonDetail detail = (HoneymoonDetail) ClassRegistry.forCode("b1");
        detail.setCode(json.optString("code"));
        detail.setMessage(json.optString("msg"));
        JSONObject data = json.optJSONObject("data");
        // Without a "data" object, the returned detail carries only code and message; every list
        // setter below is skipped, so those lists stay as the holder had them.
        if (data == null) {
            return detail;
        }
        detail.setTitle(data.optString("title"));
        detail.setName(data.optString("name"));
        detail.setCity(data.optString("city"));
        detail.setAddress(data.optString("address"));
        detail.setDate(data.optString("date"));
        detail.setPhone(data.optString("phone"));
        detail.setDesc(data.optString("desc"));
        detail.setUrl(data.optString("url"));
        detail.setPrices(list(data, "prices", ItemPriceModel.class));
        detail.setContents(list(data, "contents", ItemContentModel.class));
        detail.setKeywords(list(data, "keywords", String.class));
        detail.setCoupons(list(data, "coupons", CouponModel.class));
        List<List<FlightModel>> flights = new ArrayList<List<FlightModel>>();
        JSONArray rows = data.optJSONArray("flights");
        // The null check sits in the loop condition, so a missing "flights" key still ends with an
        // empty outer list rather than null.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            // Each row is itself a JSON array: optString gives its text, and fastjson turns that
            // into one inner list of flights.
            flights.add(JSON.parseArray(rows.optString(i), FlightModel.class));
        }
        detail.setFlights(flights);
        List<String> tags = list(data, "tags", String.class);
        // list() never returns null, so the tags array always exists; with no tags it has length
        // zero.
        detail.setTags(tags.toArray(new String[tags.size()]));
        return detail;
    }

    /**
     * Reads one JSON array under key as a typed list. An absent key, a value that is not an array,
     * or a null from parseArray all give a new empty list, so callers never receive null.
     */
    static <T> List<T> list(JSONObject data, String key, Class<T> type) {
        JSONArray array = data.optJSONArray(key);
        List<T> items = array == null ? null : JSON.parseArray(array.toString(), type);
        return items == null ? new ArrayList<T>() : items;
    }
}
