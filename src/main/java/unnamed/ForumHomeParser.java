/*
 * Turns a forum-home JSON response into TopicPlate entries read from Variables.threads. It stores
 * the list on the ForumHomeData instance registered under code "71" and returns that instance.
 * Required fields use getString, so a missing key or malformed JSON throws out of parse.
 * dblastpost and displayorder use opt methods, defaulting to an empty string and 0.
 */
package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumHomeParser extends JsonParser<ActionListener> {

    @Override
    public ActionListener parse(String result) throws Exception {
        ForumHomeData forumHomeData = (ForumHomeData) ClassRegistry.forCode("71");

        List<TopicPlate> topTopics = new ArrayList<TopicPlate>();
        JSONObject jsonData = new JSONObject(result);
        JSONObject dataObject = jsonData.getJSONObject("Variables");
        JSONArray threads = dataObject.getJSONArray("threads");
        // Entries are added in the same order as the threads array.
        for (int i = 0; i < threads.length(); i++) {
            TopicPlate topTopic = new TopicPlate();
            JSONObject obj = threads.getJSONObject(i);
            topTopic.setTid(obj.getString("tid"));
            String subject = obj.getString("subject");
            if(subject != null){
                // The subject is passed through DateFormatter.format before being stored.
                subject = DateFormatter.format(subject);
            }
            topTopic.setSubject(subject);
            topTopic.setAuthor(obj.getString("author"));
            topTopic.setDigest(obj.getString("digest"));
            topTopic.setDateline(obj.getString("dateline"));
            topTopic.setReplies(obj.getString("replies"));
            topTopic.setAttachment(obj.getString("attachment"));
            topTopic.setFid(obj.getString("fid"));
            topTopic.setLastpost(obj.optString("dblastpost"));
            topTopic.setDisplayorder(obj.optInt("displayorder"));
            topTopics.add(topTopic);
        }

        forumHomeData.setTopTopics(topTopics);

        return forumHomeData;
    }
}
