package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 社区首页最新话题 (module dxl_app_index): {Variables:{data:[threads], threadcount}}. Page 1
 * replaces the latest topics of the forum home (registry code "71"), later pages are added. Every
 * thread carries the total thread count, and the result is the whole list loaded so far.
 */
public class IndexRequest extends JsonParser<List<TopicPlate>> {

    public boolean firstPage;

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    @Override
    public List<TopicPlate> parse(String result) throws Exception {
        JSONObject vars = new JSONObject(result).getJSONObject("Variables");
        String threadCount = vars.optString("threadcount", vars.optString("count", "0"));
        List<TopicPlate> page = new ArrayList<TopicPlate>();
        for (JSONObject obj : TopicPlateParser.items(vars, "data", "threadlist", "forum_threadlist")) {
            TopicPlate topic = TopicPlateParser.readTopic(obj, vars.optJSONObject("avatars"));
            if (topic.getThreadcount() == null || topic.getThreadcount().length() == 0) {
                topic.setThreadcount(threadCount);
            }
            page.add(topic);
        }
        ForumHomeData home = (ForumHomeData) ClassRegistry.forCode("71");
        synchronized (home) {
            List<TopicPlate> latest = firstPage || home.getLatestTopics() == null
                    ? new ArrayList<TopicPlate>() : new ArrayList<TopicPlate>(home.getLatestTopics());
            latest.addAll(page);
            home.setLatestTopics(latest);
            return new ArrayList<TopicPlate>(latest);
        }
    }
}
