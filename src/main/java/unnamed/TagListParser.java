/*
 * Parses a response object whose data.tags member maps category keys to arrays of tag objects, and
 * flattens every array into one list of TagModel with each tag's key stored as its category id.
 * The imgs array of each tag is reduced to its image strings. A response without data or tags
 * yields an empty list.
 */
package unnamed;

import com.torvara.android.model.TagModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagListParser extends JsonParser<List<TagModel>> {


    @Override
    public List<TagModel> parse(String responseData) throws Exception {
        JSONObject jsonObject = new JSONObject(responseData);
        List<TagModel> tags = new ArrayList<TagModel>();
        // Without a "data" key the empty list is returned as is.
        if(jsonObject.has("data")){
            JSONObject jsonData = jsonObject.optJSONObject("data");
            JSONObject tagJSONObject = jsonData.optJSONObject("tags");
            if(tagJSONObject == null){
                return tags;
            }
            // Tags are appended category by category, in the order keys() returns them.
            Iterator<String> iter1 = tagJSONObject.keys();
            for(;iter1.hasNext();){
                String key = iter1.next();
                // Each key's value is read as an array of tag objects; optString yields a default
                // instead of throwing when a field is absent.
                JSONArray subData = tagJSONObject.optJSONArray(key);
                for(int i = 0 ; i < subData.length() ; ++i){
                    JSONObject dataModelJSONObject = subData.optJSONObject(i);
                    TagModel tagModel = new TagModel();
                    tagModel.setId(dataModelJSONObject.optString("id"));
                    tagModel.setName(dataModelJSONObject.optString("name"));
                    tagModel.setName1(dataModelJSONObject.optString("name1"));
                    tagModel.setType(dataModelJSONObject.optString("type"));
                    tagModel.setUrl(dataModelJSONObject.optString("url"));
                    tagModel.setVersion(dataModelJSONObject.optString("version"));
                    // The category comes from the map key, not from a field of the tag object.
                    tagModel.setCategory_id(key);
                    tagModel.setUpdate_time(dataModelJSONObject.optString("update_time"));
                    //图片数组
                    JSONArray imgs = dataModelJSONObject.optJSONArray("imgs");
                    List<String> strings = new ArrayList<String>();
                    // Only the "image" string of each element is kept, in array order.
                    for(int j = 0 ; j < imgs.length() ; ++j){
                        JSONObject subImgObj = imgs.optJSONObject(j);
                        String img = subImgObj.optString("image");
                        strings.add(img);
                    }
                    tagModel.setImgs(strings);
                    tags.add(tagModel);
                }
            }

        }
        return tags;
    }
}
