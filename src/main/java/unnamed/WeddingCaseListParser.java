/*
 * Parses a wedding-case list response with fastjson into list models and stores the list in a
 * shared page-state object, which it also returns. The page state is taken from ClassRegistry
 * once, at construction, so every parse on one parser instance writes to and returns the same
 * object.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析婚庆案例列表，并写入页面状态；
 */
public class WeddingCaseListParser extends JsonParser<WeddingCelebrationPageState> {
    public WeddingCelebrationPageState pageState;

    public WeddingCaseListParser() {
        super();
        // The page state is fetched by a fixed registry code and cast, so the registry must hold a
        // WeddingCelebrationPageState under that code.
        this.pageState = (WeddingCelebrationPageState) ClassRegistry.forCode("87");
    }

    @Override
    public WeddingCelebrationPageState parse(String response) throws Exception {
        List<WeddingCelebrationCaseListModel> weddingCelebrationCaseListModels = new ArrayList<WeddingCelebrationCaseListModel>();
        WeddingCelebrationCaseListModel item;
        JSONObject json = JSON.parseObject(response);
        // Only code "0" updates the state. Any other code returns the page state unchanged,
        // keeping the list from an earlier parse.
        if ("0".equals(json.getString("code"))) {
            JSONArray jArrays = json.getJSONArray("data");
            for (int i = 0; i < jArrays.size(); i++) {
                JSONObject object = jArrays.getJSONObject(i);
                item = new WeddingCelebrationCaseListModel();
                item.setBiz_id(object.getString("biz_id"));
                item.setId(object.getString("id"));
                // Several JSON keys differ from the model setter names, such as bizName for the
                // business name and imagesCount for the photo count.
                item.setBiz(object.getString("bizName"));
                item.setPhoto_count(object.getString("imagesCount"));
                item.setName(object.getString("name"));
                item.setLiked(object.getString("likeCount"));
                item.setHasLiked(object.getBoolean("hasLike"));
                String cover = object.getString("cover");
                item.setCover(cover);
                // Price has three outcomes: a missing key gives "0", a key with a null or empty
                // value gives the placeholder text "暂无", and any other value is stored as sent.
                String price = "0";
                if (object.containsKey("price")) {
                    String priceVaule = object.getString("price");
                    if (priceVaule != null && !priceVaule.isEmpty()) {
                        price = object.getString("price");
                    } else {
                        price = "暂无";
                    }
                }
                item.setPrice(price);
                weddingCelebrationCaseListModels.add(item);
            }
            // The list is replaced as a whole, not appended, so an empty data array clears the
            // earlier cases.
            pageState.setAllCaseList(weddingCelebrationCaseListModels);
        }
        return pageState;
    }

}
