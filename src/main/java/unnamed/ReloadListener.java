package unnamed;

/**
 * After the login callback the write-comment page opens whatever the result; a cancel does nothing.
 */
public class ReloadListener implements ActionCallback3 {

    public final BizCommentListClickListener owner;

    public ReloadListener(BizCommentListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean login) {
        this.owner.holder.activity.openCommentPage();
    }

    @Override
    public void load() {
    }
}
