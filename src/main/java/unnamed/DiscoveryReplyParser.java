/*
 * Parses a JSON response into a reply list. It reads the "lists" array under "data" and builds one
 * DiscoveryReply per element from its content, creation time and creator fields. It then stores
 * those replies and the "count" value on a single list object, which is obtained once per parser
 * when the field is initialized. Because that object lives in a field, repeated parse calls on the
 * same parser either replace or extend the same list, depending on the append flag.
 */
package unnamed;

import com.torvara.android.model.discovery.DiscoveryReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 发现回复列表解析
 */
public class DiscoveryReplyParser extends JsonParser<DiscoveryReplyList> {

    public DiscoveryReplyList replyList = (DiscoveryReplyList) ClassRegistry.forCode("dpl2");
    public boolean append = false;
    
    public DiscoveryReplyParser(boolean append){
        this.append = append;
    }

    @Override
    public DiscoveryReplyList parse(String responseStr) throws Exception {

        JSONObject json = new JSONObject(responseStr);
        final String KEY_LISTS = "lists";

        JSONObject dataJson = json.getJSONObject("data");

        JSONArray jsonArray = dataJson.getJSONArray(KEY_LISTS);

        List<DiscoveryReply> replies = new ArrayList<DiscoveryReply>();

        int size = jsonArray.length();

        for (int i = 0; i < size; i++) {
            JSONObject discoveryReplyJson = jsonArray.getJSONObject(i);
            DiscoveryReply reply = new DiscoveryReply();

            reply.setContent(discoveryReplyJson.optString("content"));
            // The creation time string goes through DateParser.toCalendar and is stored as its
            // epoch milliseconds written as a decimal string.
            reply.setPostDate(DateParser.toCalendar(discoveryReplyJson.optString("createTime")).getTimeInMillis() + "");

            // getJSONObject throws when "creator" is absent, so one element without it fails the
            // whole parse, whereas the optString fields fall back to an empty string.
            JSONObject userJson = discoveryReplyJson.getJSONObject("creator");
            reply.setUserName(userJson.optString("name"));
            reply.setAvatar(userJson.optString("path"));

            replies.add(reply);
        }

        replyList.setCount(dataJson.optInt("count"));
        // When append is true the list's replies are replaced by this batch; otherwise the new
        // replies are added after whatever getReplies already holds.
        if(append){
            replyList.setReplies(replies);
        } else {
            replyList.getReplies().addAll(replies);
        }
        return replyList;
    }
}
