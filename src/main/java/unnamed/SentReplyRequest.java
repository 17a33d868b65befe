/*
 * Parses a page of replies from Variables.list into Reply objects and merges them into the single
 * UserProfileHolder this parser keeps. A refresh replaces its replies, while later pages are
 * appended, and a short page marks it as loaded-all.
 */
package unnamed;

import com.torvara.android.model.social.Reply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SentReplyRequest extends JsonParser<UserProfileHolder>{

	public UserProfileHolder replyList = (UserProfileHolder) ClassRegistry.forCode("77");
	public boolean refresh = false;
	
	public SentReplyRequest(boolean refresh) {
		this.refresh = refresh;
	}
	
	@Override
	public UserProfileHolder parse(String responseBody) throws Exception {
		JSONObject responseJson = new JSONObject(responseBody);
		// A response without a Variables object throws NullPointerException here, and the
		// exception leaves parse through its throws clause.
		JSONArray replyArray = responseJson.optJSONObject("Variables").optJSONArray("list");
		responseJson.optJSONObject("Variables").optString("member_uid");
		JSONObject avatarJson = responseJson.optJSONObject("Variables").optJSONObject("avatars");
		List<Reply> replies = new ArrayList<Reply>(); 
		if (replyArray != null) {
			for (int i = 0; i < replyArray.length(); i++) {
				JSONObject replyJson = replyArray.optJSONObject(i);
				Reply reply = new Reply();
				if (avatarJson!=null) {
					// avatars is keyed by author name; an author missing from it gets an empty
					// string.
					reply.setAvatar(avatarJson.optString(replyJson.optString("author")));
				}
				reply.setAuthor(replyJson.optString("author"));
				reply.setAuthorid(replyJson.optString("authorid"));
				reply.setDateline(replyJson.optString("dateline"));
				String from_idtype = replyJson.optString("from_idtype");
				reply.setPid(replyJson.optString("pid",""));
				reply.setTid(replyJson.optString("tid"));
				reply.setFid(replyJson.optString("fid"));
				reply.setSubject(replyJson.optString("subject"));
				reply.setReplies(replyJson.optInt("replies"));
				// optString gives an empty string for a missing type, so such entries take the
				// non-post branch.
				if (from_idtype.equals("post")) {
					String message = replyJson.optString("message");
					reply.setReplyType(1);
					reply.setMessage(message);
				}else {
					// Non-post entries split the text into a quote from message1 and the reply
					// from message2, and take the user name from src_author.
					reply.setReplyType(0);
					reply.setQuote(replyJson.optString("message1"));
					reply.setMessage(replyJson.optString("message2"));
					reply.setUserName(replyJson.optString("src_author"));
				}
				replies.add(reply);
			}
		}
		if (refresh) {
			replyList.setReplies(replies);
			// A refresh resets loadedAll, so a full first page leaves more to load; for example,
			// refreshing with 7 replies ends loaded-all, while 10 does not.
			replyList.setLoadedAll(false);
		}else {
			replyList.getReplies().addAll(replies);
		}
		// fewer than a full page means nothing more to load
		if (replies.size() < 10) {
			replyList.setLoadedAll(true);
		}
		return replyList;
	}

}
