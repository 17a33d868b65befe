package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的话题 (module mythread): the forum answers {Variables:{data:[threads], perpage}}. Pages are
 * gathered here: page 1 starts a new list, later pages are added to it, and each result carries
 * everything loaded so far, so the list screen can replace its rows with it.
 */
public class TopicPlateParser extends JsonParser<TopicPlatePageResult> {

    /** The threads loaded so far, across pages. */
    public static final List<TopicPlate> loaded = new ArrayList<TopicPlate>();

    public final boolean firstPage;

    public TopicPlateParser(boolean firstPage) {
        this.firstPage = firstPage;
    }

    @Override
    public TopicPlatePageResult parse(String result) throws Exception {
        JSONObject vars = new JSONObject(result).getJSONObject("Variables");
        List<JSONObject> items = items(vars, "data", "threadlist", "list");
        List<TopicPlate> page = new ArrayList<TopicPlate>();
        for (JSONObject obj : items) {
            page.add(readTopic(obj, vars.optJSONObject("avatars")));
        }
        TopicPlatePageResult pageResult = new TopicPlatePageResult();
        synchronized (loaded) {
            if (firstPage) {
                loaded.clear();
            }
            loaded.addAll(page);
            pageResult.setList(new ArrayList<TopicPlate>(loaded));
        }
        pageResult.setLastPage(isLastPage(vars, page.size()));
        return pageResult;
    }

    /**
     * The entries under the first of the keys present; the forum sends lists either as an array or
     * as an object keyed by id.
     */
    public static List<JSONObject> items(JSONObject vars, String... keys) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (String key : keys) {
            JSONArray array = vars.optJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        items.add(obj);
                    }
                }
                return items;
            }
            JSONObject map = vars.optJSONObject(key);
            if (map != null) {
                Iterator<String> iter = map.keys();
                while (iter.hasNext()) {
                    JSONObject obj = map.optJSONObject(iter.next());
                    if (obj != null) {
                        items.add(obj);
                    }
                }
                return items;
            }
        }
        return items;
    }

    /** One thread of a Discuz thread list; the avatar is looked up by author name when given. */
    public static TopicPlate readTopic(JSONObject obj, JSONObject avatars) {
        TopicPlate topicPlate = new TopicPlate();
        topicPlate.setTid(obj.optString("tid", obj.optString("id")));
        topicPlate.setSubject(obj.optString("subject", obj.optString("title")));
        topicPlate.setAuthor(obj.optString("author"));
        String avatar = obj.optString("avatar");
        if (avatars != null && avatar.length() == 0) {
            avatar = avatars.optString(topicPlate.getAuthor());
        }
        topicPlate.setAvatar(avatar);
        topicPlate.setDigest(obj.optString("digest"));
        topicPlate.setDateline(obj.optString("dateline"));
        topicPlate.setReplies(obj.optString("replies"));
        topicPlate.setAttachment(obj.optString("attachment"));
        topicPlate.setFid(obj.optString("fid"));
        topicPlate.setLastpost(obj.optString("lastpost", obj.optString("dblastpost")));
        topicPlate.setViews(obj.optString("views"));
        topicPlate.setDisplayorder(obj.optInt("displayorder"));
        topicPlate.setThreadcount(obj.optString("threadcount"));
        return topicPlate;
    }

    /** A page is the last one when it is empty or shorter than the page size the forum reports. */
    public static boolean isLastPage(JSONObject vars, int pageSize) {
        int perpage = vars.optInt("perpage", vars.optInt("tpp", 0));
        return pageSize == 0 || (perpage > 0 && pageSize < perpage);
    }
}
