/*
 * Parses a JSON reply whose "Variables" object holds a hot-keyword array and a "threads" object.
 * Keywords become a string list, and each thread entry becomes a TopicPlate. Both lists are
 * written into one TopicListData taken from ClassRegistry, which is returned on every call.
 */
package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 社区话题搜索热词及话题列表解析
 */
public class SearchHotwordsParser extends JsonParser<TopicListData> {

    /**
     * Fetched once per parser; every parse overwrites this object's tags and plates.
     */
    public TopicListData searchModel = (TopicListData) ClassRegistry.forCode("76");

    @Override
    public TopicListData parse(String info) throws Exception {
        JSONObject josnObjcet = new JSONObject(info);

        // A missing "Variables" makes the next line throw; missing keyword or thread data give
        // empty lists.
        JSONObject Variables = josnObjcet.optJSONObject("Variables");
        JSONArray hotwords = Variables.optJSONArray("srchhotkeywords");//热门搜索词
        JSONObject threads = Variables.optJSONObject("threads");//话题列表

        List<String> tags = new ArrayList<>();
        if (null != hotwords) {
            for (int i = 0, len = hotwords.length(); i < len; i++) {
                tags.add(hotwords.getString(i));
            }
        }
        List<TopicPlate> threadsList = new ArrayList<>();
        if (null != threads) {
            Iterator<String> ite = threads.keys();
            while (ite.hasNext()) {
                String key = ite.next();
                // Each thread value must be a JSON object; the getString fields are required and
                // throw when absent, while dblastpost and displayorder default to "" and 0.
                JSONObject item = (JSONObject) threads.get(key);
                TopicPlate tp = new TopicPlate();
                tp.setTid(item.getString("tid"));
                tp.setSubject(item.getString("subject"));
                tp.setAuthor(item.getString("author"));
                tp.setDigest(item.getString("digest"));
                tp.setDateline(item.getString("dateline"));
                tp.setReplies(item.getString("replies"));
                tp.setAttachment(item.getString("attachment"));
                tp.setFid(item.getString("fid"));
                tp.setLastpost(item.optString("dblastpost"));
                tp.setDisplayorder(item.optInt("displayorder"));

                threadsList.add(tp);
            }
        }
        searchModel.setTags(tags);
        searchModel.setPlates(threadsList);
        return searchModel;
    }

}
