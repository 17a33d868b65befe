/*
 * Reads a response object's data.list array into WeddingCelebrationRelatedModel items and pairs
 * them with data.total in a KeyValuePair of total and list. A response without "data" gives total
 * 0 and an empty list; when data has no list, the total is still returned. Each item copies seven
 * optString fields, mapping keys such as cover, priceDxl and priceOpen to the image, price and
 * market price setters.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingRelatedParser extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingCelebrationRelatedModel>>> {

    @Override
    public KeyValuePair<Integer, ArrayList<WeddingCelebrationRelatedModel>> parse(String responseData) throws Exception {
        JSONObject jsonObj = new JSONObject(responseData);
        ArrayList<WeddingCelebrationRelatedModel> models = new ArrayList<WeddingCelebrationRelatedModel>();
        int total = 0;
        if (jsonObj.has("data")) {
            JSONObject dataObj = jsonObj.optJSONObject("data");
            int count = 0;
            JSONArray jsonData = dataObj.optJSONArray("list");
            // optInt gives 0 when total is absent, and the total is kept apart from the number of
            // items parsed.
            total = dataObj.optInt("total");
            if (jsonData != null) {
                // count stays 0 when list is absent, so the loop is skipped and the null jsonData
                // is never read.
                count = jsonData.length();
            }
            for (int i = 0; i < count; ++i) {
                JSONObject jo = jsonData.optJSONObject(i);
                WeddingCelebrationRelatedModel model = new WeddingCelebrationRelatedModel();
                model.setCase_id(jo.optString("id"));
                model.setCase_image_url(jo.optString("cover"));
                model.setCase_name(jo.optString("name"));
                model.setCase_price(jo.optString("priceDxl"));
                model.setMarketPrice(jo.optString("priceOpen"));
                model.setSaleNum(jo.optString("salesNum"));
                model.setRecommendFlag(jo.optString("recommendFlag"));
                models.add(model);
            }
        }
        return new KeyValuePair<Integer, ArrayList<WeddingCelebrationRelatedModel>>(total, models);
    }
}
