/*
 * Holds a reply count and the StoryReply list for one story.
 */
package unnamed;

import com.torvara.android.model.story.StoryReply;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条资讯里面的评论回复
 * 
 */
public class StoryReplyHolder implements ActionListener {

	public int total; /* 评论数量及存放页数数据*/

	public List<StoryReply> storyReplies = new ArrayList<StoryReply>();;

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public List<StoryReply> getStoryReplies() {
		return storyReplies;
	}

	public void setStoryReplies(List<StoryReply> storyReplies) {
		this.storyReplies = storyReplies;
	}

	@Override
	public void reset(String tag) {
		// The tag is ignored; the list is replaced with a new one rather than cleared, so lists
		// handed out earlier keep their items.
		total = 0;
		storyReplies = new ArrayList<StoryReply>();
	}
}
