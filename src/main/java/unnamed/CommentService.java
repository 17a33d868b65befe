package unnamed;

import com.torvara.android.model.wedding.WeddingCommentBean;

import java.util.ArrayList;

/**
 * Cache bean (registry code "83") of a vendor's or hotel's reviews: the reviews loaded so far,
 * their total count on the server, whether the last page was reached and whether the signed-in
 * user has reviewed this vendor already. The review parsers fill it; the detail and review-list
 * screens read it.
 */
public class CommentService implements ActionListener {

    public ArrayList<WeddingCommentBean> comments = new ArrayList<WeddingCommentBean>();
    public int totalCount = 0;
    public boolean allLoaded = false;
    public boolean commented = false;

    public ArrayList<WeddingCommentBean> getComments() {
        return comments;
    }

    public void setComments(ArrayList<WeddingCommentBean> comments) {
        this.comments = comments == null ? new ArrayList<WeddingCommentBean>() : comments;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isAllLoaded() {
        return allLoaded;
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public boolean hasCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    @Override
    public void reset(String key) {
        comments = new ArrayList<WeddingCommentBean>();
        totalCount = 0;
        allLoaded = false;
        commented = false;
    }
}
