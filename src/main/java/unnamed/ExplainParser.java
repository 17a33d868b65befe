package unnamed;

import org.json.JSONObject;

/**
 * Explanation text of the lowest-price guarantee (/new/wedding/explain): the text in data, or
 * data's "content" when data is an object.
 */
public class ExplainParser extends JsonParser<String> {

    @Override
    public String parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            return data.optString("content");
        }
        return object.optString("data");
    }
}
