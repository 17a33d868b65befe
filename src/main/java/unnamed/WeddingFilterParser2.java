/*
 * Turns a filter response into a WeddingCelebrationFilterModel. Arrays of objects with name and
 * url become sort lists. Arrays of strings become lists of tags that use each string as both name
 * and url. The "sj" section is required. The "al" section is optional, and when present its style
 * and color lists get a leading "不限" entry and its sort list is always set.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.travel.WeddingCelebrationFilterModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the wedding celebration filter options of the "sj" and "al" sections.
 */
public class WeddingFilterParser2 extends JsonParser {

    @Override
    public Object parse(String json) throws Exception {
        // The whole response must be a JSON object whose "data" member holds the "sj" section and
        // optionally an "al" section.
        // A missing "data" object leaves this null, and the next lookup then throws out of the
        // method.
        JSONObject data = new JSONObject(json).optJSONObject("data");
        WeddingCelebrationFilterModel model = new WeddingCelebrationFilterModel();

        // sj section
        JSONObject sjObj = data.optJSONObject("sj");
        JSONArray sjSort = sjObj.optJSONArray("sort");
        if (sjSort != null) {
            ArrayList<SearchTag> list = new ArrayList<>();
            for (int index = 0; index < sjSort.length(); index++) {
                // Each element must be an object. Any other value makes optJSONObject return null,
                // and the next call then throws.
                JSONObject object = sjSort.optJSONObject(index);
                SearchTag searchTag = new SearchTag();
                searchTag.setName(object.optString("name"));
                searchTag.setUrl(object.optString("url"));
                list.add(searchTag);
            }
            model.setSjSortList(list);
        }
        // A missing price array leaves the sj price list unset rather than empty.
        JSONArray sjPrice = sjObj.optJSONArray("price");
        if (sjPrice != null) {
            ArrayList<SearchTag> list2 = new ArrayList<>();
            for (int index = 0; index < sjPrice.length(); index++) {
                // A price string such as "100-200" becomes both the name and the url of its tag.
                String price = sjPrice.getString(index);
                SearchTag searchTag2 = new SearchTag();
                searchTag2.setName(price);
                searchTag2.setUrl(price);
                list2.add(searchTag2);
            }
            model.setSjPriceList(list2);
        }

        // al section
        JSONObject alObj = data.optJSONObject("al");
        // Without "al", none of the four zp lists is set on the model.
        if (alObj != null) {
            JSONArray styleTags = alObj.optJSONArray("styleTags");
            if (styleTags != null) {
                ArrayList<SearchTag> list = new ArrayList<>();
                // The fixed entry goes first, so n tags from the server give a list of n + 1.
                list.add(new SearchTag("", "不限", "", ""));
                for (int index = 0; index < styleTags.length(); index++) {
                    String tagValue = styleTags.getString(index);
                    SearchTag searchTag = new SearchTag();
                    searchTag.setName(tagValue);
                    searchTag.setUrl(tagValue);
                    list.add(searchTag);
                }
                model.setZpStyleList(list);
            }
            JSONArray colorTags = alObj.optJSONArray("colorTags");
            if (colorTags != null) {
                ArrayList<SearchTag> list = new ArrayList<>();
                list.add(new SearchTag("", "不限", "", ""));
                for (int index = 0; index < colorTags.length(); index++) {
                    String tagValue = colorTags.getString(index);
                    SearchTag searchTag = new SearchTag();
                    searchTag.setName(tagValue);
                    searchTag.setUrl(tagValue);
                    list.add(searchTag);
                }
                model.setZpColorList(list);
            }
            {
                JSONArray sortArray = alObj.optJSONArray("sort");
                // Unlike the other lists, this one is set even when "sort" is absent, as an empty
                // list.
                ArrayList<SearchTag> list = new ArrayList<>();
                if (sortArray != null) {
                    for (int index = 0; index < sortArray.length(); index++) {
                        // Same rule as the sj sort list: an element that is not an object makes
                        // the next call throw.
                        JSONObject item = sortArray.optJSONObject(index);
                        SearchTag searchTag = new SearchTag();
                        searchTag.setName(item.optString("name"));
                        searchTag.setUrl(item.optString("url"));
                        list.add(searchTag);
                    }
                }
                model.setZpSortList(list);
            }
            JSONArray priceArray = alObj.optJSONArray("price");
            if (priceArray != null) {
                ArrayList<SearchTag> list2 = new ArrayList<>();
                for (int index = 0; index < priceArray.length(); index++) {
                    String price = priceArray.getString(index);
                    SearchTag tag = new SearchTag();
                    tag.setName(price);
                    tag.setUrl(price);
                    list2.add(tag);
                }
                model.setZpPriceList(list2);
            }
        }
        // The caller receives the model as a plain Object and must cast it.
        return model;
    }
}
