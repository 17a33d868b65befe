/*
 * Parses one page of albums from a JSON reply into a StoryPage that is taken from ClassRegistry
 * once and reused across calls, so pages accumulate in it. Any album id with a locally saved draft
 * yields that draft, marked as a draft, in place of the server fields. A refresh replaces the list
 * and clears the all-loaded flag; otherwise the page is appended. The flag is set when the list
 * size equals data.total.
 */
package unnamed;

import com.torvara.android.model.story.Story;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 往期
 *
 */

public class StoryListParser extends JsonParser<StoryPage> {

    public StoryPage result;
    public boolean isRefresh = false;

    public StoryListParser(boolean refresh) {
        result = (StoryPage) ClassRegistry.forCode("a2");
        isRefresh = refresh;
    }

    @Override
    public StoryPage parse(String data) throws Exception {
        JSONObject json = new JSONObject(data);
        // A reply without a data object leaves jData null, and the next line throws.
        JSONObject jData = json.optJSONObject("data");
        int total = jData.optInt("total");
        JSONArray articleArrays = jData.optJSONArray("albums");
        List<Story> result = new ArrayList<>();
        if (articleArrays != null) {
            int size = articleArrays.length();
            JSONObject jo = null;
            for (int i = 0; i < size; i++) {
                jo = articleArrays.getJSONObject(i);

                String id = jo.optString("id");
                Story story = StoryDraftUtils.loadDraft(id);
                if (story != null) {
                    story.setDraft(true);
                } else {
                    story = new Story();
                    story.setStoryId(id);
                    story.setSubject(jo.optString("title"));
                    story.setCoverUrl(jo.optString("coverPath"));
                    story.setAvatar(jo.optString("userpath"));
                    story.setCommentCount(jo.optInt("commentCount"));
                    story.setImageCount(jo.optInt("imagesCount"));
                    // When DateParser gives no calendar, the post date is the current time.
                    Calendar cal = DateParser.toCalendar(jo.optString("create_time"));
                    if (cal != null) {
                        story.setPostDate(cal.getTime());
                    } else {
                        story.setPostDate(new Date());
                    }
                }
                result.add(story);
            }
        }
        if (isRefresh) {
            this.result.setList(result);
            this.result.setAllLoaded(false);
        } else {
            this.result.getList().addAll(result);
        }
        // The check is exact equality. With total 25, pages of 10, 10 and 5 set the flag on the
        // third, but a list that overshoots to 26 never sets it.
        if (this.result.getList().size() == total) {
            this.result.setAllLoaded(true);
        }
        return this.result;
    }

}
