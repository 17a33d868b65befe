package unnamed;

import com.torvara.android.model.discovery.Tag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the tags of one product category (/new/hunpin/tagList) into the product list's tabs.
 * The tags stand under data.tags (or data.lists); a missing array gives an empty list.
 */
public class TagListCallback extends JsonParser<List<Tag>> {

    @Override
    public List<Tag> parse(String response) throws Exception {
        List<Tag> tags = new ArrayList<Tag>();
        JSONObject data = new JSONObject(response).optJSONObject("data");
        if (data == null) {
            return tags;
        }
        JSONArray array = data.has("tags") ? data.optJSONArray("tags") : data.optJSONArray("lists");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                tags.add(new Tag(json.optString("id"), json.optString("name")));
            }
        }
        return tags;
    }
}
