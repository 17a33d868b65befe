/*
 * Holds the data behind a forum home screen: title, subtitle, link, description, paging numbers,
 * several topic lists and the forum plates. Every field is set and read through plain accessors
 * with no checks. Three topic lists start as empty lists, so they are non-null until a setter
 * replaces them, while the other lists start null. reset, from ActionListener, only swaps
 * forumPlates for a new empty list and ignores its key.
 */
package unnamed;

import com.torvara.android.model.social.ForumPlate;
import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.List;

public class ForumHomeData implements ActionListener {
	public String title;

	public String subtitle;

	public String url;

	public String description;

	/**
	 * Written through setTotalCount; no getter exposes it, so readers use the public field.
	 */
	public int totalCount;

	/**
	 * Like totalCount, only a setter is shown; the value is read from the field directly.
	 */
	public int pageNo;

	public List<TopicPlate> topTopics;

	public List<TopicPlate> latestTopics;

	/**
	 * Starts empty rather than null; setRecommendTopics can replace it with any list, including
	 * null.
	 */
	public List<TopicPlate> recommendTopics = new ArrayList<TopicPlate>();

	public List<TopicPlate> essenceTopics;

	public List<TopicPlate> hotTopics = new ArrayList<TopicPlate>();

	public List<TopicPlate> newTopics = new ArrayList<TopicPlate>();

	public List<ForumPlate> forumPlates;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTopTopics(List<TopicPlate> topTopics) {
		this.topTopics = topTopics;
	}

	public void setLatestTopics(List<TopicPlate> latestTopics) {
		this.latestTopics = latestTopics;
	}

	public List<TopicPlate> getTopTopics() {
		return topTopics;
	}

	public String getUrl() {
		return url;
	}

	public String getDescription() {
		return description;
	}

	public List<TopicPlate> getLatestTopics() {
		return latestTopics;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public List<TopicPlate> getNewTopics() {
		return newTopics;
	}

	public List<ForumPlate> getForumPlates() {
		return forumPlates;
	}

	public void setHotTopics(List<TopicPlate> hotTopics) {
		this.hotTopics = hotTopics;
	}

	public List<TopicPlate> getEssenceTopics() {
		return essenceTopics;
	}

	public List<TopicPlate> getHotTopics() {
		return hotTopics;
	}

	@Override
	public void reset(String key) {
		forumPlates = new ArrayList<ForumPlate>();
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setRecommendTopics(List<TopicPlate> recommendTopics) {
		this.recommendTopics = recommendTopics;
	}

	public void setEssenceTopics(List<TopicPlate> essenceTopics) {
		this.essenceTopics = essenceTopics;
	}

	public List<TopicPlate> getRecommendTopics() {
		return recommendTopics;
	}

	public void setNewTopics(List<TopicPlate> newTopics) {
		this.newTopics = newTopics;
	}

	public void setForumPlates(List<ForumPlate> forumPlates) {
		// Stores the caller's list object itself, so later changes the caller makes to it show
		// here.
		this.forumPlates = forumPlates;
	}
}
