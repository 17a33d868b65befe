/*
 * Parses a wedding celebration case list response into a pair of the total count and the list of
 * case models. It also stores the total as text in a page state holder from ClassRegistry. Two
 * helper methods build each model's style and color lists.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCaseListParser2 extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingCelebrationCaseListModel>>> {
    public WeddingCelebrationPageState totalHolder = (WeddingCelebrationPageState) ClassRegistry.forCode("87");
    public boolean hasMore = false;

    /**
     * Reads each array element as a string, and a null array gives an empty list. Example:
     * ["classic","garden"] gives [classic, garden].
     */
    public final List<String> parseStyles(JSONArray stylesJson) {
        List<String> list = new ArrayList<>();
        if (stylesJson != null) {
            for (int i = 0; i < stylesJson.length(); i++) {
                list.add(stylesJson.optString(i));
            }
        }

        return list;
    }

    /**
     * Each element must be an object, and its meta field is taken. Example:
     * [{"meta":"red"},{"meta":"white"}] gives [red, white].
     */
    public final List<String> parseColors(JSONArray stylesJson) {
        List<String> list = new ArrayList<>();
        if (stylesJson != null) {
            for (int i = 0; i < stylesJson.length(); i++) {
                list.add(stylesJson.optJSONObject(i).optString("meta"));
            }
        }

        return list;
    }

    @Override
    public KeyValuePair<Integer, ArrayList<WeddingCelebrationCaseListModel>> parse(String json) throws Exception {
        ArrayList<WeddingCelebrationCaseListModel> models = new ArrayList<>();

        JSONObject objJson = new JSONObject(json);
        String code = objJson.optString("code");
        JSONObject dataJson = objJson.optJSONObject("data");
        // A missing or non-object data field is treated as empty. Then the tag is "" and the count
        // is 0.
        if (dataJson == null) dataJson = new JSONObject();

        String tag = dataJson.optString("total");
        totalHolder.setPageTag(tag);

        KeyValuePair<Integer, ArrayList<WeddingCelebrationCaseListModel>> pair = new KeyValuePair<>();
        // The count is filled whatever the code, so a failed response still reports its total.
        pair.first = dataJson.optInt("total");
        // Only code "1" reads the list; for any other code the pair holds an empty list.
        if ("1".equals(code)) {
            // list must be present when the code is "1".
            JSONArray listJson = dataJson.optJSONArray("list");
            for (int i = 0; i < listJson.length(); i++) {
                // getJSONObject throws if an element is not an object, and that ends the whole
                // parse.
                JSONObject caseJOSNObject = listJson.getJSONObject(i);
                WeddingCelebrationCaseListModel model = new WeddingCelebrationCaseListModel();
                model.setBiz_id(caseJOSNObject.optString("bizId"));
                model.setId(caseJOSNObject.optString("id"));
                model.setBiz(caseJOSNObject.optString("bizName"));
                model.setPhoto_count(caseJOSNObject.optString("imagesCount"));
                model.setName(caseJOSNObject.optString("name"));
                model.setLiked(caseJOSNObject.optString("likeCount"));
                model.setHasLiked(caseJOSNObject.optBoolean("hasLike"));
                model.setRelatedName(caseJOSNObject.optString("related_name"));
                model.setCover(caseJOSNObject.optString("cover"));
                model.setStyles(parseStyles(caseJOSNObject.optJSONArray("styleTags")));
                model.setPrice(caseJOSNObject.optString("price"));
                // setPrice is called twice, so the stored price is the priceMin value.
                model.setPrice(caseJOSNObject.optString("priceMin"));
                model.setVisitCount(caseJOSNObject.optString("likeCount"));
                model.setColors(parseColors(caseJOSNObject.optJSONArray("colors")));

                models.add(model);
            }
        }

        pair.second = models;
        return pair;
    }
}
