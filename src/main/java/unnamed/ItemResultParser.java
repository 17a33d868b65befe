/*
 * Reads code, msg and an optional item_id from a JSON reply into one EventService, which is taken
 * from ClassRegistry at construction and reused on every parse. A missing code or msg throws, and
 * a missing item_id keeps the earlier value.
 */
package unnamed;

import org.json.JSONObject;

public class ItemResultParser extends JsonParser<ActionListener>{

    public EventService result;

    public ItemResultParser() {
        result = (EventService) ClassRegistry.forCode("32");
    }

    @Override
    public ActionListener parse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        String code = json.getString("code");
        String msg = json.getString("msg");
        result.setStatus(code);
        result.setMsg(msg);
        if (json.has("item_id")) {
            String itemId = json.getString("item_id");
            result.setItemId(itemId);
        }
        return result;
    }
}
