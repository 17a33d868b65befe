/*
 * Parses a related-cases response into a pair of the reported total and a list of
 * WeddingCelebrationRelatedModel built from data.list. Id, cover, name, both prices, sales count
 * and recommend flag are copied as strings.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationRelatedModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCelebrationRelatedParser extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingCelebrationRelatedModel>>> {

    @Override
    public KeyValuePair<Integer, ArrayList<WeddingCelebrationRelatedModel>> parse(String content)
            throws Exception {
        JSONObject responseJson = new JSONObject(content);

        JSONArray array;
        JSONObject data;
        WeddingCelebrationRelatedModel model;

        int total = 0;

        ArrayList<WeddingCelebrationRelatedModel> models = new ArrayList<WeddingCelebrationRelatedModel>();
        // With no data key the result is (0, empty list); with data but no list array, the total
        // is kept and the list stays empty.
        if (responseJson.has("data")) {
            data = responseJson.optJSONObject("data");
            array = data.optJSONArray("list");
            total = data.optInt("total");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // data is reused for each item, and optString gives an empty string for any
                    // missing field.
                    data = array.optJSONObject(i);
                    model = new WeddingCelebrationRelatedModel();
                    model.setCase_id(data.optString("id"));
                    model.setCase_image_url(data.optString("cover"));
                    model.setCase_name(data.optString("name"));
                    model.setCase_price(data.optString("priceDxl"));
                    model.setMarketPrice(data.optString("priceOpen"));
                    model.setSaleNum(data.optString("salesNum"));
                    model.setRecommendFlag(data.optString("recommendFlag"));
                    models.add(model);
                }
            }
        }

        return new KeyValuePair<Integer, ArrayList<WeddingCelebrationRelatedModel>>(total, models);
    }

}
