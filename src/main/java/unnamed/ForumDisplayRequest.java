package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 版块帖子列表 (module dxl_app_forumdisplay): {Variables:{forum:{name, threads, posts, icon},
 * forum_threadlist:[threads]}}. The request records the options it sent (first page, digest only,
 * order by dateline) and the parser files the answer into the plate summary (registry code "71"):
 * the plate header, the pinned threads (displayorder above 0) and the threads of the list that
 * matches the options - digest into the new topics, dateline order into the hot topics, otherwise
 * the recommended topics. Page 1 replaces the list, later pages are added. It hands back a map with
 * the plate's thread total under BbsAPI.THREAD_TOPIC_TOTAL (an Integer).
 */
public class ForumDisplayRequest extends JsonParser<Map<String, Object>> {

    public boolean firstPage;
    public boolean orderByDateline;
    public boolean digestOnly;

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setOrderByDateline(boolean orderByDateline) {
        this.orderByDateline = orderByDateline;
    }

    public void setDigestOnly(boolean digestOnly) {
        this.digestOnly = digestOnly;
    }

    @Override
    public Map<String, Object> parse(String result) throws Exception {
        JSONObject vars = new JSONObject(result).getJSONObject("Variables");
        ForumHomeData summary = (ForumHomeData) ClassRegistry.forCode("71");
        JSONObject forum = vars.optJSONObject("forum");
        int total = 0;
        if (forum != null) {
            total = forum.optInt("threads");
            summary.setTitle(forum.optString("name"));
            summary.setDescription(forum.optString("threads"));
            // The header shows the replies in units of 万 (ten thousand).
            summary.setUrl(String.valueOf(forum.optInt("posts") / 10000));
            summary.setSubtitle(forum.optString("icon"));
            summary.setTotalCount(total);
        }

        List<TopicPlate> pinned = new ArrayList<TopicPlate>();
        List<TopicPlate> page = new ArrayList<TopicPlate>();
        for (JSONObject obj : TopicPlateParser.items(vars, "forum_threadlist", "threadlist")) {
            TopicPlate topic = TopicPlateParser.readTopic(obj, vars.optJSONObject("avatars"));
            if (topic.getDisplayorder() > 0) {
                pinned.add(topic);
            } else {
                page.add(topic);
            }
        }

        synchronized (summary) {
            if (firstPage || summary.getEssenceTopics() == null) {
                summary.setEssenceTopics(pinned);
            }
            List<TopicPlate> target;
            if (digestOnly) {
                target = summary.getNewTopics();
            } else if (orderByDateline) {
                target = summary.getHotTopics();
            } else {
                target = summary.getRecommendTopics();
            }
            List<TopicPlate> list = firstPage || target == null
                    ? new ArrayList<TopicPlate>() : new ArrayList<TopicPlate>(target);
            list.addAll(page);
            if (digestOnly) {
                summary.setNewTopics(list);
            } else if (orderByDateline) {
                summary.setHotTopics(list);
            } else {
                summary.setRecommendTopics(list);
            }
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put(BbsAPI.THREAD_TOPIC_TOTAL, Integer.valueOf(total));
        return map;
    }
}
