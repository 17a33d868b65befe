/*
 * Parses a JSON response whose data object maps category keys to arrays of items, turning each
 * item into a hotel, wedding or hunqing model. The models are collected per key in the entries map
 * of the registry object for "42". parse clears that map first, then walks the keys in response
 * order and hands each item to parseItem. At most four items are kept in total across all keys.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.torvara.android.model.hotel.Hotel;
import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CategoryItemsParser extends JsonParser<ActionListener> {

    @Override
    public ActionListener parse(String response) throws Exception {
        final ListCache viewData = (ListCache) ClassRegistry.forCode("42");
        final LinkedHashMap<String, List> map = viewData.getEntries();
        map.clear();

        // OrderedField keeps the keys of data in the order they appear in the text, so categories
        // are filled in response order and the cap of four falls on the earliest items.
        final JSONObject json = JSON.parseObject(response, Feature.OrderedField);
        final JSONObject data = json.getJSONObject("data");


        int count = 0;
        final Set<String> keys = data.keySet();
        for (String key : keys) {
            final JSONArray goodsList = data.getJSONArray(key);

            // Every key reached gets a list, even one whose items all parse to null, so callers
            // may find empty lists.
            if (map.get(key) == null) {
                map.put(key, new ArrayList<Object>());
            }

            for (int i = 0; i < goodsList.size(); i++) { // all product
                // The cap is tested before each item. With keys hotel (3 items) and wedding (2
                // items), three hotels and one wedding are kept, and the method returns on
                // reaching the second wedding.
                if(count >= 4){
                    return viewData;
                }

                Object goods = parseItem(key, goodsList.getJSONObject(i));
                // Null items are skipped and do not count toward the cap.
                if (goods == null) {
                    continue;
                }

                map.get(key).add(goods);

                count++;
            }
        }

        return viewData;
    }

    /**
     * Maps one item by its category key, with each model reading its own field names; any key
     * other than the three below returns null.
     */
    public final Object parseItem(String key, JSONObject item) throws Exception {
        if ("hotel".equals(key)) {
            final Hotel hotel = new Hotel();
            hotel.setHotelId(item.getString("id"));
            hotel.setHotelName(item.getString("name"));
            hotel.setMinPrice(item.getString("pay_min_num"));
            hotel.setMaxPrice(item.getString("pay_max_num"));
            hotel.setImageUrl(item.getString("image"));
            hotel.setType(item.getString("type"));
            return hotel;
        }

        if ("wedding".equals(key)) {
            final WeddingBizModel wedding = new WeddingBizModel();
            wedding.setBiz_id(item.getString("biz_id"));
            wedding.setName(item.getString("name"));
            wedding.setPrice_min(item.getString("price_min"));
            wedding.setPrice_max(item.getString("price_max"));
            wedding.setGoods_cover(item.getString("goods_cover"));
            wedding.setFeatures(item.getString("type"));
            return wedding;
        }

        // The hunqing model takes its id from "id" rather than "biz_id" and stores "type" as its
        // region.
        if ("hunqing".equals(key)) {
            final WeddingCelebrationModel hunqing = new WeddingCelebrationModel();
            hunqing.setBiz_id(item.getString("id"));
            hunqing.setName(item.getString("name"));
            hunqing.setPrice_min(item.getString("price_min"));
            hunqing.setPrice_max(item.getString("price_max"));
            hunqing.setCover(item.getString("goods_cover"));
            hunqing.setRegion(item.getString("type"));
            return hunqing;
        }

        return null;
    }
}
