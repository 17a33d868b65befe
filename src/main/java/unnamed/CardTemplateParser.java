package unnamed;

import com.torvara.android.model.invitations.newcard.CardTemplateModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The card templates of /new/card/getparttemplate as a list of CardTemplateModel: each template's
 * id ("tid", or "id"), its preview page ("preview_url") and its pages ("pages", the same page
 * JSON a saved card carries). data may be the array itself or hold it under "items" or "list".
 * A code other than "1" gives an empty list.
 */
public class CardTemplateParser extends JsonParser<List<CardTemplateModel>> {

    @Override
    public List<CardTemplateModel> parse(String json) throws Exception {
        List<CardTemplateModel> templates = new ArrayList<CardTemplateModel>();
        JSONObject object = new JSONObject(json);
        if (!"1".equals(object.optString("code"))) {
            return templates;
        }
        JSONArray items = object.optJSONArray("data");
        if (items == null) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                items = data.has("items") ? data.optJSONArray("items") : data.optJSONArray("list");
            }
        }
        if (items == null) {
            return templates;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            CardTemplateModel template = new CardTemplateModel();
            template.setTid(item.has("tid") ? item.optString("tid") : item.optString("id"));
            template.setPreviewUrl(item.has("preview_url") ? item.optString("preview_url") : item.optString("previewUrl"));
            // An array or its JSON text both work: optString gives the array's text.
            template.getModelsFromJson(item.optString("pages"));
            templates.add(template);
        }
        return templates;
    }
}
