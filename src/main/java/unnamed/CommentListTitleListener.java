/*
 * Handles title bar clicks on the comment list screen. The first right button starts a login
 * check, and its callback wraps this listener so it can reach the activity afterwards. The second
 * right button does nothing here.
 */
package unnamed;

import com.torvara.android.view.wedding.WeddingBizCommentListActivity;
import com.torvara.android.widget.DxlTitleView;

public class CommentListTitleListener implements DxlTitleView.TitleClickListener {

    public final WeddingBizCommentListActivity activity;

    public CommentListTitleListener(WeddingBizCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public void onRightButton1Click() {
        UserSession.checkLogin(activity, new CommentGateCallback(this));
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
