/*
 * Parses the data.albums array of a JSON response into Story objects and stores them in a
 * StoryCacheBean held in a field, so repeated parses by one instance write into the same bean.
 * When replace is set, the new stories take the place of the old ones; otherwise they are
 * appended, so successive pages accumulate.
 */
package unnamed;

import com.torvara.android.model.story.Story;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//获得故事列表
public class StoryListCallback extends JsonParser<StoryCacheBean> {
    public StoryCacheBean storyList = (StoryCacheBean) ClassRegistry.forCode("a1");
    public boolean replace = false;

    public StoryListCallback(boolean replace) {
        this.replace = replace;
    }

    @Override
    public StoryCacheBean parse(String response) throws Exception
    {
        JSONObject respone = new JSONObject(response);
        JSONObject data = respone.optJSONObject("data");
        JSONArray commentsArray = data.optJSONArray("albums");
        List<Story> stories = new ArrayList<Story>();
        // Both data and albums must be present; an empty array still updates the page value and
        // returns the bean.
        int count = commentsArray.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = commentsArray.getJSONObject(i);
            Story story = new Story();
            story.setStoryId(item.optString("id"));
            story.setSubject(item.optString("title"));
            story.setCoverUrl(item.optString("coverPath"));
            story.setAvatar(item.optString("userpath"));
            story.setPostDate(DateParser.parseDate(item.optString("createTime")).getTime());
            story.setImageCount(item.optInt("imagesCount"));
            story.setCollect(item.optBoolean("isCollect"));
            story.setCommentCount(item.optInt("commentCount"));
            story.setUserName(item.optString("username"));
            stories.add(story);
        }

        // The data total is stored through setPage as it stands.
        storyList.setPage(data.optInt("total"));
        if (replace) {
            storyList.setStories(stories);
        } else {
            storyList.getStories().addAll(stories);
        }

        return storyList;

    }
}
