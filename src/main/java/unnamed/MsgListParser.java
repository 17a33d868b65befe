/*
 * Parses a page of message-centre conversations from the reply JSON into MsgListModel objects and
 * stores them in the MessageCenterData taken from the registry. The replace flag given by the
 * caller decides whether the page replaces the held list or is added after it. The total count is
 * updated on every reply whose code is "1".
 */
package unnamed;

import com.torvara.android.model.message.MsgListModel;
import com.torvara.android.model.profile.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息中心私信列表解析类: data.total and data.items (id, fromUser{id,name,avatar}, fromNewCount,
 * toNewCount, updateTime, latestContent, firstContent) go into the shared MessageCenterData
 * (registry "55"); the first page replaces the list, later pages are appended.
 */
public class MsgListParser extends JsonParser<ActionListener> {

	/* true为替换数据，false为在后面追加数据 */
	public boolean replace;

	public MsgListParser(boolean replace) {
		this.replace = replace;
	}

	@Override
	public ActionListener parse(String content) throws Exception {
		MessageCenterData data = (MessageCenterData) ClassRegistry.forCode("55");
		JSONObject response = new JSONObject(content);
		// A code other than "1" logs the message and returns the data untouched, with no list
		// change and no total update.
		if (!"1".equals(response.optString("code"))) {
			Logger2.error("MsgListParser", response.optString("msg"));
			return data;
		}
		JSONObject body = response.optJSONObject("data");
		JSONArray items = body == null ? null : body.optJSONArray("items");
		List<MsgListModel> list = new ArrayList<MsgListModel>();
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			MsgListModel msg = new MsgListModel();
			msg.setId(o.optString("id"));
			JSONObject from = o.optJSONObject("fromUser");
			User user = new User();
			// A missing fromUser or toUser still yields an empty User, so a model never holds a
			// null user.
			if (from != null) {
				user.setId(from.optString("id"));
				user.setName(from.optString("name"));
				user.setAvatar(from.optString("avatar"));
			}
			msg.setFromUser(user);
			JSONObject to = o.optJSONObject("toUser");
			User toUser = new User();
			if (to != null) {
				toUser.setId(to.optString("id"));
				toUser.setName(to.optString("name"));
				toUser.setAvatar(to.optString("avatar"));
			}
			msg.setToUser(toUser);
			// optInt gives 0 for an absent count.
			msg.setFromNewCount(o.optInt("fromNewCount"));
			msg.setToNewCount(o.optInt("toNewCount"));
			msg.setUpdateTime(o.optString("updateTime"));
			msg.setLatestContent(o.optString("latestContent"));
			msg.setFirstContent(o.optString("firstContent"));
			list.add(msg);
		}
		// A reply without a data object sets the total to 0.
		data.setTotalCount(body == null ? 0 : body.optInt("total"));
		if (replace) {
			data.setConversations(list);
		} else {
			// Later pages are added after the conversations already held; an empty page leaves the
			// list as it was.
			data.getConversations().addAll(list);
		}
		return data;
	}
}
