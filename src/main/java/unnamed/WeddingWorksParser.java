/*
 * Each call turns the page's entries into WeddingBizWorksModel objects, then updates the
 * WeddingBizWorksData bean found under code "84" with the total and the works. The returned list
 * is always the one page, whatever the bean holds. The type field is stored but parse never reads
 * it.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingBizWorksModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a wedding business's photo albums (/new/wedding/photoalbumlist). The page is also kept
 * in the shared works holder (registry code "84"): the first page replaces its works, later pages
 * are appended.
 */
public class WeddingWorksParser extends JsonParser<ArrayList<WeddingBizWorksModel>> {
    public final String type;
    public final boolean firstPage;

    public WeddingWorksParser(String type, boolean firstPage) {
        this.type = type;
        this.firstPage = firstPage;
    }

    @Override
    public ArrayList<WeddingBizWorksModel> parse(String json) throws Exception {
        ArrayList<WeddingBizWorksModel> works = new ArrayList<>();
        JSONObject object = new JSONObject(json);
        JSONObject data = object.optJSONObject("data");
        // Two reply shapes are accepted: "data" as an object with a "list" array, or "data" as the
        // array itself. With neither, the page is empty.
        JSONArray list = data != null ? data.optJSONArray("list") : object.optJSONArray("data");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                // An element that is not an object is skipped.
                continue;
            }
            WeddingBizWorksModel model = new WeddingBizWorksModel();
            model.setId(item.optString("id"));
            model.setBiz_id(item.optString("bizId"));
            model.setBiz(item.optString("bizName"));
            model.setName(item.optString("name"));
            model.setCover(item.optString("cover"));
            model.setPhoto_count(item.optString("imagesCount"));
            model.setLiked(item.optString("likeCount"));
            // hasLike is false when missing. The string fields are empty strings when missing.
            model.setHasLiked(item.optBoolean("hasLike"));
            model.setVisitCount(item.optString("visitCount"));
            model.setRelatedName(item.optString("related_name"));
            works.add(model);
        }
        // If no bean is registered under this code, only the returned list carries the page.
        WeddingBizWorksData holder = (WeddingBizWorksData) ClassRegistry.forCode("84");
        if (holder != null) {
            // The total is only set when the reply has one, so a page without "total" keeps the
            // earlier value.
            if (data != null && data.has("total")) {
                holder.setTotal(data.optString("total"));
            }
            if (firstPage) {
                // The bean gets a copy, so later appends do not change the list this call returns.
                holder.setWorks(new ArrayList<>(works));
            } else {
                // Later pages add to the bean's list, which must already exist. For example, two
                // pages of 10 leave 20 works.
                holder.getWorks().addAll(works);
            }
        }
        return works;
    }
}
