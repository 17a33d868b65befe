package unnamed;

import com.torvara.android.model.social.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache bean (registry code "74") of the forum replies quoting the user (MyReplyListFragment's quote tab): the replies loaded so far, page after page, and whether
 * the last page was reached.
 */
public class TopicDetailHolder implements ActionListener {

    public List<Reply> replies = new ArrayList<Reply>();
    public boolean loadedAll = false;

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies == null ? new ArrayList<Reply>() : replies;
    }

    public boolean isAllLoaded() {
        return loadedAll;
    }

    public void setLoadedAll(boolean loadedAll) {
        this.loadedAll = loadedAll;
    }

    @Override
    public void reset(String key) {
        replies = new ArrayList<Reply>();
        loadedAll = false;
    }
}
