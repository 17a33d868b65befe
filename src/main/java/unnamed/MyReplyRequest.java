/*
 * Builds a Reply from each item of one page of the reply list, copying the fields one by one. It
 * then merges the page into the reply holder looked up from the class registry. The holder's list
 * and its loaded-all flag are updated together under a lock on the holder. The returned
 * ReplyPageResult holds a copy of every reply loaded so far and the last-page flag.
 */
package unnamed;

import com.torvara.android.model.social.Reply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的回帖 (module myreply): {Variables:{data:[{pid, tid, fid, subject, message, ...}], perpage}}.
 * Page 1 starts a new list, later pages are added. The replies loaded so far are also kept in the
 * reply holder (registry code "74"), which the reply list screen's received tab reads.
 */
public class MyReplyRequest extends JsonParser<ReplyPageResult> {

    public final boolean firstPage;

    public MyReplyRequest(boolean firstPage) {
        this.firstPage = firstPage;
    }

    @Override
    public ReplyPageResult parse(String result) throws Exception {
        JSONObject vars = new JSONObject(result).getJSONObject("Variables");
        List<Reply> page = new ArrayList<Reply>();
        for (JSONObject obj : TopicPlateParser.items(vars, "data", "list", "replylist")) {
            Reply reply = new Reply();
            reply.setPid(obj.optString("pid"));
            reply.setTid(obj.optString("tid"));
            reply.setFid(obj.optString("fid"));
            reply.setSubject(obj.optString("subject"));
            reply.setMessage(obj.optString("message"));
            reply.setAuthor(obj.optString("author"));
            reply.setAuthorid(obj.optString("authorid"));
            // Falls back to the author field when the item has no username key.
            reply.setUserName(obj.optString("username", obj.optString("author")));
            reply.setAvatar(obj.optString("avatar"));
            reply.setDateline(obj.optString("dateline"));
            reply.setQuote(obj.optString("quote"));
            // optInt gives 0 when replies is missing or not a number.
            reply.setReplies(obj.optInt("replies"));
            page.add(reply);
        }
        // Worked out before the lock from this page's size, so the holder's loadedAll flag and the
        // result's lastPage always agree.
        boolean lastPage = TopicPlateParser.isLastPage(vars, page.size());

        TopicDetailHolder holder = (TopicDetailHolder) ClassRegistry.forCode("74");
        List<Reply> all;
        synchronized (holder) {
            // A fresh list on the first page or when the holder has none yet. Otherwise the
            // holder's list is copied, so a list it already handed out is not changed in place.
            List<Reply> replies = firstPage || holder.getReplies() == null
                    ? new ArrayList<Reply>() : new ArrayList<Reply>(holder.getReplies());
            replies.addAll(page);
            holder.setReplies(replies);
            holder.setLoadedAll(lastPage);
            // Copied again so the result is not the list the holder now keeps.
            all = new ArrayList<Reply>(replies);
        }
        ReplyPageResult pageResult = new ReplyPageResult();
        pageResult.setList(all);
        pageResult.setLastPage(lastPage);
        return pageResult;
    }
}
