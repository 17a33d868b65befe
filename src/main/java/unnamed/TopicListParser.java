/*
 * Parses a forum thread-list JSON response into TopicPlate objects sorted by last-post time. It
 * reads Variables.threadlist, an object whose entries sit under arbitrary keys, and copies each
 * entry's string fields. The author's avatar is looked up in Variables.avatars when that object
 * exists. A missing threadlist gives an empty list, while a missing Variables object makes
 * getJSONObject throw.
 */
package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 论坛帖子列表解析器
 */
public class TopicListParser extends JsonParser<List<TopicPlate>> {

	@Override
	public List<TopicPlate> parse(String json) throws Exception {
		List<TopicPlate> models = new ArrayList<TopicPlate>();
		JSONObject root = new JSONObject(json);
		JSONObject vObj = root.getJSONObject("Variables");
		JSONObject threadListObj = vObj.optJSONObject("threadlist");
		JSONObject avatarsObj = vObj.optJSONObject("avatars");
		if (threadListObj == null) {
			return models;
		}
		Iterator<String> iter = threadListObj.keys();
		if (iter == null) {
			return models;
		}
		while (iter.hasNext()) {
			String key = iter.next();
			JSONObject obj = threadListObj.optJSONObject(key);
			TopicPlate topicPlate = new TopicPlate();
			topicPlate.setTid(obj.optString("tid"));
			topicPlate.setSubject(obj.optString("subject"));
			topicPlate.setAuthor(obj.optString("author"));
			if (avatarsObj != null) {
				// Avatars are keyed by author name.
				topicPlate.setAvatar(avatarsObj.optString(topicPlate
						.getAuthor()));
			}
			topicPlate.setDigest(obj.optString("digest"));
			topicPlate.setDateline(obj.optString("dateline"));
			topicPlate.setReplies(obj.optString("replies"));
			topicPlate.setAttachment(obj.optString("attachment"));
			topicPlate.setFid(obj.optString("fid"));
			topicPlate.setLastpost(obj.optString("lastpost"));
			topicPlate.setViews(obj.optString("views"));
			models.add(topicPlate);
		}
		// 按最后回复时间对集合排序
		Collections.sort(models, new PlateComparator());
		return models;
	}

	/**
	 * Orders plates newest first by a lastpost string of the form "date time", with the date
	 * written as year-month-day separated by dashes. Each date part is compared by length and then
	 * as text, so numbers without leading zeros still order correctly. For example, "2014-10-3"
	 * comes before "2014-9-30" because "10" is longer than "9". Equal dates fall back to comparing
	 * the time strings as text. Any parse problem, such as a null value or a missing part, makes
	 * the two plates compare equal.
	 */
	public class PlateComparator implements Comparator<TopicPlate> {

		@Override
		public int compare(TopicPlate lhs, TopicPlate rhs) {
			try {
				// rhs is compared against lhs, which reverses the natural order and so puts newer
				// posts first.
				String rStr = rhs.getLastpost();
				String lStr = lhs.getLastpost();
				String[] rSplit = rStr.split(" ");
				String[] lSplit = lStr.split(" ");
				String r1Str = rSplit[0];// 日期
				String l1Str = lSplit[0];
				String[] rStrSplit = r1Str.split("-");// 年 月 日
				String[] lStrSplit = l1Str.split("-");
				for (int index = 0; index < 3; index++) {
					int rlength = rStrSplit[index].length();
					int llength = lStrSplit[index].length();
					if (rlength != llength) {
						return rlength - llength;
					}

					int compareTo = rStrSplit[index]
							.compareTo(lStrSplit[index]);
					if (compareTo != 0) {
						return compareTo;
					}
				}
				String r2Str = rSplit[1];
				String l2Str = lSplit[1];
				return r2Str.compareTo(l2Str);
			} catch (Exception e) {
			}
			return 0;
		}

	}
}
