package unnamed;

import org.json.JSONObject;

/**
 * Parser of the save-card reply (/new/card/savecard): the "data" object as JSON text (its "id" is
 * the card's server id). A code other than "1" is an error, so the save counts as failed.
 */
public class SaveCardRequest extends JsonParser<String> {

    @Override
    public String parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        if (!"1".equals(root.optString("code"))) {
            throw new Exception(root.optString("msg"));
        }
        JSONObject data = root.optJSONObject("data");
        return data == null ? "{}" : data.toString();
    }
}
