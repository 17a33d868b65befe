package unnamed;

/**
 * After the login callback the outer list is refreshed whatever the result; a cancel does nothing.
 */
public class ReloadListener implements ActionCallback3 {

    public final BizCommentListClickListener owner;

    public ReloadListener(BizCommentListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean login) {
        this.owner.holder.outer.refresh();
    }

    @Override
    public void load() {
    }
}
