/*
 * Holds message-center state: the conversation list, one conversation's messages, and a total
 * count, all reached through getters and setters. MsgDetailParser replaces or prepends to its
 * messages.
 */
package unnamed;

import com.torvara.android.model.message.MsgDetailModel;
import com.torvara.android.model.message.MsgListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 消息中心数据Model类
 */
public class MessageCenterData implements ActionListener {

	public List<MsgListModel> conversations = new ArrayList<MsgListModel>();// 对话列表列表
	public List<MsgDetailModel> messages = new ArrayList<MsgDetailModel>();// 对话详情列表
	public boolean loaded = false;
	public int startIndex = 0;
	public int endIndex = 0;

	public int totalCount;

	@Override
	public void reset(String key) {
		conversations = new ArrayList<MsgListModel>();
		messages = new ArrayList<MsgDetailModel>();
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes show up here.
	 */
	public void setConversations(List<MsgListModel> conversations) {
		this.conversations = conversations;
	}

	public List<MsgListModel> getConversations() {
		return conversations;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<MsgDetailModel> getMessages() {
		return messages;
	}

	public void setMessages(List<MsgDetailModel> messages) {
		this.messages = messages;
	}
}
