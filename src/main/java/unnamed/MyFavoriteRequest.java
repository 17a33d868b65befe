/*
 * Turns one page of the favourites reply into a TopicPageResult. Each item that
 * TopicPlateParser.items finds under "list", "data" or "threadlist" is read into a TopicPlate and
 * merged into a list that all requests share. The result carries a copy of that list.
 */
package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏 (module myfavorite): {Variables:{list:[{id|tid, title|subject, ...}], perpage}}. Page 1
 * starts a new list, later pages are added; each result holds everything loaded so far.
 */
public class MyFavoriteRequest extends JsonParser<TopicPageResult> {

    /**
     * Shared by every request. parse locks on the list itself, so the clear of a first page and
     * the add of another page cannot interleave.
     */
    public static final List<TopicPlate> loaded = new ArrayList<TopicPlate>();

    public final boolean firstPage;

    public MyFavoriteRequest(boolean firstPage) {
        this.firstPage = firstPage;
    }

    @Override
    public TopicPageResult parse(String result) throws Exception {
        JSONObject vars = new JSONObject(result).getJSONObject("Variables");
        List<TopicPlate> page = new ArrayList<TopicPlate>();
        for (JSONObject obj : TopicPlateParser.items(vars, "list", "data", "threadlist")) {
            page.add(TopicPlateParser.readTopic(obj, vars.optJSONObject("avatars")));
        }
        TopicPageResult pageResult = new TopicPageResult();
        synchronized (loaded) {
            if (firstPage) {
                loaded.clear();
            }
            loaded.addAll(page);
            // A copy, so this result does not grow when a later page is added.
            pageResult.setList(new ArrayList<TopicPlate>(loaded));
        }
        // Judged from this page's item count, not the accumulated list.
        pageResult.setLastPage(TopicPlateParser.isLastPage(vars, page.size()));
        return pageResult;
    }
}
