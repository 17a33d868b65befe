/*
 * Parses a reply-list response into a StoryReplyHolder, turning each item of data.items into a
 * StoryReply with user name, avatar, content and post date. The holder is obtained once per parser
 * instance and returned from every parse. A refresh therefore replaces its list, while a later
 * page is appended to it.
 */
package unnamed;

import com.torvara.android.model.story.StoryReply;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListCallback extends JsonParser<StoryReplyHolder> {

    public StoryReplyHolder storyReplies = (StoryReplyHolder) ClassRegistry.forCode("a3");

    public boolean isRefresh = false;

    public CommentListCallback(boolean refresh) {
        this.isRefresh = refresh;
    }

    @Override
    public StoryReplyHolder parse(String content) throws Exception {
        JSONObject object = new JSONObject(content);
        JSONObject data = object.optJSONObject("data");
        JSONArray items = data.optJSONArray("items");
        StoryReply storyReply = null;
        JSONObject storyReplyObj = null;
        ArrayList<StoryReply> storyReplies = new ArrayList<StoryReply>();
        final int size = items.length();
        for (int i = 0; i < size; i++) {
            storyReplyObj = items.getJSONObject(i);
            storyReply = new StoryReply();
            storyReply.setUserName(storyReplyObj.optString("username"));
            storyReply.setAvatar(storyReplyObj.optString("userpath"));
            storyReply.setContent(storyReplyObj.optString("content"));
            // The post date is stored as the parsed create_time in epoch milliseconds, written as
            // a decimal string.
            storyReply.setPostDate("" + DateParser.parseDate(storyReplyObj.optString("create_time")).getTimeInMillis());
            storyReplies.add(storyReply);
        }
        // The local list shadows the field, hence this.storyReplies. Appending assumes the
        // holder's list already exists.
        this.storyReplies.setTotal(data.optInt("total"));
        if (isRefresh) {
            this.storyReplies.setStoryReplies(storyReplies);
        } else {
            this.storyReplies.getStoryReplies().addAll(storyReplies);
        }
        return this.storyReplies;
    }

}
