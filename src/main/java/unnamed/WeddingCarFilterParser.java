/*
 * Parses the wedding-car filter response into a WeddingCarFilterTag when code is "1", and returns
 * null for any other code. From data.brand it builds the pinyin key list, a brand group per key
 * kept in key order, and a hot-brand list. From data it builds the type, color and sort tag lists.
 * The type and color lists begin with a fixed default tag that has an empty URL; the sort list
 * does not. A missing required key throws out of parse.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;
import com.torvara.android.model.weddingCar.WeddingCarFilterTag;
import com.torvara.android.model.weddingCar.WeddingCarFilterTag.CarBrandInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingCarFilterParser extends JsonParser {
    @Override
    public WeddingCarFilterTag parse(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        // getString throws when code is missing and turns a numeric 1 into "1", so both forms
        // reach the success branch.
        String code = jsonObject.getString("code");
        if ("1".equals(code)) {
            WeddingCarFilterTag filterData = new WeddingCarFilterTag();
            JSONObject dataObject = jsonObject.getJSONObject("data");

            JSONObject brand = dataObject.getJSONObject("brand");
            List<String> pinyins = new ArrayList<String>();
            JSONArray pinyinArray = brand.getJSONArray("pinyin");
            for (int i = 0; i < pinyinArray.length(); i++) {
                pinyins.add(pinyinArray.getString(i));
            }
            filterData.setPinyins(pinyins);
            // A LinkedHashMap keeps the groups in pinyin-array order; for example, keys ["A","B"]
            // iterate A's brands first and then B's.
            LinkedHashMap<String, List<CarBrandInfo>> brandInfos = new LinkedHashMap<String, List<CarBrandInfo>>();

            JSONObject group = brand.getJSONObject("group");

            for (String pinyin : pinyins) {

                // Every key listed in pinyin must also exist in group as an array; otherwise
                // getJSONArray throws and the whole parse fails.
                JSONArray array = group.getJSONArray(pinyin);
                List<CarBrandInfo> carBrandInfos = new ArrayList<CarBrandInfo>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject carBrandJson = array.getJSONObject(i);
                    CarBrandInfo carBrandInfo = new CarBrandInfo();
                    // Brand fields use optString, so a missing id, logo or name becomes an empty
                    // string instead of failing the parse.
                    carBrandInfo.setId(carBrandJson.optString("id"));
                    carBrandInfo.setLogo(carBrandJson.optString("logo"));
                    carBrandInfo.setName(carBrandJson.optString("name"));
                    carBrandInfos.add(carBrandInfo);
                }

                brandInfos.put(pinyin, carBrandInfos);
            }
            filterData.setGroupBrands(brandInfos);

            // Hot brands are built with the same id, logo and name fields as the grouped brands.
            List<CarBrandInfo> hotBrandList = new ArrayList<CarBrandInfo>();
            JSONArray hotArray = brand.optJSONArray("hot");
            for (int i = 0; i < hotArray.length(); i++) {
                JSONObject carBrandJson = hotArray.getJSONObject(i);
                CarBrandInfo carBrandInfo = new CarBrandInfo();
                carBrandInfo.setId(carBrandJson.optString("id"));
                carBrandInfo.setLogo(carBrandJson.optString("logo"));
                carBrandInfo.setName(carBrandJson.optString("name"));
                hotBrandList.add(carBrandInfo);
            }

            filterData.setHotBrands(hotBrandList);

            List<SearchTag> types = new ArrayList<SearchTag>();
            // Fixed first entry with an empty URL, so server types start at index 1 and index 0
            // always means this default.
            SearchTag defaultTag = new SearchTag();
            defaultTag.setName("全部");
            defaultTag.setUrl("");
            types.add(defaultTag);

            // Each server type contributes id, name and url, with empty strings for missing
            // fields.
            JSONArray typeArray = dataObject.getJSONArray("type");
            for (int i = 0; i < typeArray.length(); i++) {
                JSONObject type = typeArray.getJSONObject(i);
                SearchTag tag = new SearchTag();
                tag.setId(type.optString("id"));
                tag.setName(type.optString("name"));
                tag.setUrl(type.optString("url"));
                types.add(tag);
            }
            filterData.setTypes(types);

            List<SearchTag> colors = new ArrayList<SearchTag>();
            // Same leading default as for types, so server colors also start at index 1.
            SearchTag defaultColor = new SearchTag();
            defaultColor.setName("全部");
            defaultColor.setUrl("");
            colors.add(defaultColor);
            JSONArray colorArray = dataObject.getJSONArray("color");
            for (int i = 0; i < colorArray.length(); i++) {
                JSONObject color = colorArray.getJSONObject(i);
                SearchTag tag = new SearchTag();
                tag.setId(color.optString("id"));
                tag.setName(color.optString("name"));
                tag.setUrl(color.optString("url"));
                // Only color tags set a type, taken from the content field.
                tag.setType(color.optString("content"));

                colors.add(tag);
            }
            filterData.setColors(colors);

            // No default entry here: the list holds exactly the server's sort rules, in order.
            List<SearchTag> sorts = new ArrayList<SearchTag>();
            JSONArray sortArray = dataObject.getJSONArray("sort");
            for (int i = 0; i < sortArray.length(); i++) {
                JSONObject sort = sortArray.getJSONObject(i);
                SearchTag tag = new SearchTag();
                tag.setId(sort.optString("id"));
                tag.setName(sort.optString("name"));
                tag.setUrl(sort.optString("url"));

                sorts.add(tag);
            }
            filterData.setSortRules(sorts);
            return filterData;
        } else {
            // Any code other than "1" yields null, so callers must handle a null result.
            return null;
        }
    }
}
