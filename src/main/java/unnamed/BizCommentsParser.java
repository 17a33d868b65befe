package unnamed;

import com.torvara.android.model.hotel.BizComments;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Recommended comment of a business (/biz/comment/recommend): the comment total and the one
 * comment shown on the detail page, with its images. Without data the model stays empty, which
 * the page shows as "no comment yet".
 */
public class BizCommentsParser extends JsonParser<BizComments> {

    @Override
    public BizComments parse(String json) throws Exception {
        BizComments comments = new BizComments();
        JSONObject data = new JSONObject(json).optJSONObject("data");
        if (data == null) {
            return comments;
        }
        comments.setTotal(data.optString("total"));
        // The comment itself may sit under "comment" or directly in data.
        JSONObject comment = data.optJSONObject("comment");
        if (comment == null) {
            comment = data;
        }
        comments.setUser_name(comment.optString("user_name"));
        comments.setContent(comment.optString("content"));
        comments.setUser_avatar(comment.optString("user_avatar"));
        comments.setMain_score(comment.optString("main_score"));
        comments.setPic_flag(comment.optString("pic_flag"));
        BizComments.BizCommentImages images = new BizComments.BizCommentImages();
        ArrayList<String> urls = new ArrayList<>();
        JSONObject imagesJson = comment.optJSONObject("images");
        JSONArray list = imagesJson != null ? imagesJson.optJSONArray("list") : comment.optJSONArray("images");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                urls.add(list.optString(i));
            }
        }
        images.setImageUrl(urls);
        images.setCount(imagesJson != null && imagesJson.has("count") ? imagesJson.optString("count")
                : String.valueOf(urls.size()));
        comments.setBizCommentImages(images);
        return comments;
    }
}
