package unnamed;

import com.torvara.android.model.hotel.Image;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of the hotel and hall image list (/hotel/image/images): data.items, each with its
 * picture path, as the Image list the image grids show. A code other than "1" gives an empty
 * list.
 */
public class ImagesRequest extends JsonParser<List<Image>> {

    @Override
    public List<Image> parse(String json) throws Exception {
        List<Image> images = new ArrayList<Image>();
        JSONObject root = new JSONObject(json);
        if (!"1".equals(root.optString("code"))) {
            return images;
        }
        JSONObject data = root.optJSONObject("data");
        JSONArray items = data == null ? root.optJSONArray("data") : data.optJSONArray("items");
        if (items == null) {
            return images;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            Image image = new Image();
            image.setPath(item.has("path") ? item.optString("path") : item.optString("url"));
            images.add(image);
        }
        return images;
    }
}
