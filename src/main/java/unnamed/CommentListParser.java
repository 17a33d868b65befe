/*
 * Turns a comment page reply into a pair of the total count and the parsed comments, and copies
 * both into the review cache for other screens to read. Each object in data.list becomes a
 * WeddingCommentBean with its text fields, its image URLs and an image count derived from them.
 */
package unnamed;

import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.wedding.WeddingCommentBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of business comments (/biz/comment/list): first is the total count, second the
 * comments of the page. The page and the total are also kept in the review cache (registry "83"),
 * where the review-list screen reads them.
 */
public class CommentListParser extends JsonParser<KeyValuePair<Integer, ArrayList<WeddingCommentBean>>> {

    @Override
    public KeyValuePair<Integer, ArrayList<WeddingCommentBean>> parse(String json) throws Exception {
        ArrayList<WeddingCommentBean> comments = new ArrayList<>();
        KeyValuePair<Integer, ArrayList<WeddingCommentBean>> pair = new KeyValuePair<>(0, comments);
        JSONObject data = new JSONObject(json).optJSONObject("data");
        // Without a data object the result is (0, empty list) and the review cache is not touched,
        // so it keeps the values it held before.
        if (data == null) {
            return pair;
        }
        // optInt gives 0 when total is missing or not a number.
        pair.first = data.optInt("total");
        JSONArray list = data.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            WeddingCommentBean bean = new WeddingCommentBean();
            bean.setUser_name(item.optString("user_name"));
            bean.setUser_avatar(item.optString("user_avatar"));
            bean.setContent(item.optString("content"));
            bean.setCreated(item.optString("created"));
            bean.setMain_score(item.optString("main_score"));
            bean.setPic_flag(item.optString("pic_flag"));
            bean.setIs_anonymous(item.optString("is_anonymous"));
            ArrayList<String> images = new ArrayList<>();
            JSONArray imageArr = item.optJSONArray("images");
            for (int k = 0; imageArr != null && k < imageArr.length(); k++) {
                images.add(imageArr.optString(k));
            }
            bean.setImageArr(images);
            // The count is the number of URLs actually read, e.g. three entries in images give
            // "3". A missing array gives an empty list and "0".
            bean.setImageCount(String.valueOf(images.size()));
            comments.add(bean);
        }
        CommentService cache = (CommentService) ClassRegistry.forCode("83");
        cache.setComments(comments);
        cache.setTotalCount(pair.first);
        return pair;
    }
}
