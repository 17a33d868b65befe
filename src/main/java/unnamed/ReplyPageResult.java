package unnamed;

import com.torvara.android.model.social.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of 我的回复 (module myreply) as the forum answers it: the items and whether it is the last page.
 */
public class ReplyPageResult {
    public List<Reply> list = new ArrayList<Reply>();
    public boolean lastPage;

    public List<Reply> getList() {
        return list;
    }

    public void setList(List<Reply> list) {
        this.list = list == null ? new ArrayList<Reply>() : list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
