/*
 * Reads a favourites reply and returns a pair: a total count, and the entries of the "data"
 * object's "list" array as WeddingCelebrationModel objects. The count comes from "data.total" when
 * the reply has it. Otherwise it is the array's length, so the count can be larger than the list
 * that is returned.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the user's favourite wedding-celebration businesses into (total, list). Unlike the list
 * parser it leaves the search caches alone; without "data" the result is (0, empty list).
 */
public class WeddingFavoriteParser extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingCelebrationModel>>> {

    @Override
    public KeyValuePair<Integer, ArrayList<WeddingCelebrationModel>> parse(String json) throws Exception {
        // A reply that is not valid JSON makes this constructor throw, and the exception leaves
        // parse as declared.
        JSONObject jObj = new JSONObject(json);
        ArrayList<WeddingCelebrationModel> models = new ArrayList<WeddingCelebrationModel>();
        int total = 0;
        JSONObject data = jObj.optJSONObject("data");
        if (data != null) {
            JSONArray list = data.optJSONArray("list");
            // Without "total" the length is the default. For example, a list of 3 entries and no
            // "total" gives 3, and no list at all gives 0.
            total = data.optInt("total", list == null ? 0 : list.length());
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject object = list.optJSONObject(i);
                // An element that is not an object is skipped, so the returned list can be shorter
                // than the total.
                if (object == null) {
                    continue;
                }
                WeddingCelebrationModel model = new WeddingCelebrationModel();
                // optString gives an empty string, never null, for a missing key. The server's
                // "id" becomes the biz id and "planCount" becomes the goods count.
                model.setBiz_id(object.optString("id"));
                model.setCover(object.optString("cover"));
                model.setName(object.optString("name"));
                model.setRegion(object.optString("region"));
                model.setPrice_max(object.optString("priceMax"));
                model.setPrice_min(object.optString("priceMin"));
                model.setStyles(object.optString("style"));
                model.setGoods_count(object.optString("planCount"));
                model.setFeatures(object.optString("features"));
                model.setBranch_region(object.optString("branch_region"));
                model.setReviewMain(object.optString("reviewMain"));
                model.setAlbumCount(object.optString("albumCount"));
                model.setReviewCount(object.optString("reviewCount"));
                models.add(model);
            }
        }
        return new KeyValuePair<Integer, ArrayList<WeddingCelebrationModel>>(total, models);
    }
}
