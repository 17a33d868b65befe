/*
 * Parses the data object of a story-detail response into a Story. It copies the story fields,
 * appends one StoryPhoto per articleContent item and marks the cover photo by matching its URL.
 */
package unnamed;

import com.torvara.android.model.story.Story;
import com.torvara.android.model.story.StoryPhoto;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryDetailCallback extends JsonParser<Story> {
    public StoryDetailCallback() {
    }

    @Override
    public Story parse(String jsonString) throws Exception {
        Story story = new Story();
        JSONObject json = (new JSONObject(jsonString)).optJSONObject("data");
        story.setStoryId(json.optString("id"));
        story.setSubject(json.optString("title"));
        story.setUserName(json.optString("username"));
        story.setAvatar(json.optString("userpath"));
        // Only the string "1" counts as true; a missing or different value gives false. The same
        // rule applies to isLike.
        story.setCollect("1".equals(json.optString("isCollect")));
        story.setCommentCount(json.optInt("commentCount"));
        story.setRecommend("1".equals(json.optString("isLike")));
        story.setRecommendCount(json.optInt("likeCount"));
        story.setWapUrl(json.optString("wap"));
        story.setSummary(json.optString("summary"));
        story.setStatus(json.optString("status"));
        story.setPostDate(DateParser.parseDate(json.optString("createTime")).getTime());
        String coverUrl = json.optString("coverPath");
        story.setCoverUrl(coverUrl);
        JSONArray photos = json.optJSONArray("articleContent");
        for (int i = 0, n = photos.length(); i < n; i++) {
            // An item that is not a JSON object makes getJSONObject throw, and the exception
            // leaves parse.
            JSONObject photoItem = photos.getJSONObject(i);
            String url = photoItem.optString("imagePath");
            String desc = photoItem.optString("content");
            StoryPhoto photo = new StoryPhoto();
            photo.setDescription(desc);
            photo.setPhotoId(url);
            photo.setWidth(photoItem.optInt("width"));
            photo.setHeight(photoItem.optInt("height"));
            story.getStoryPhotos().add(photo);
            // Example: if coverPath equals the imagePath of items 1 and 3, the index ends at 3;
            // with no match it is never set.
            if (coverUrl.equals(url)) {
                story.setCoverIndex(i);
            }
        }
        return story;
    }
}
