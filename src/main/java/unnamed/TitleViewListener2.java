/*
 * Routes title bar clicks on the magazine detail screen. Each right button runs
 * UserSession.checkLogin with its own listener built around this object (MagazineCommentListener
 * or MagazineShareListener), and the left button handler returns false.
 */
package unnamed;

import com.torvara.android.view.discovery.MagzineDetailActivity;
import com.torvara.android.widget.DxlTitleView;

public class TitleViewListener2 implements DxlTitleView.TitleClickListener {
    public final MagzineDetailActivity activity;

    public TitleViewListener2(MagzineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButton2Click() {
        UserSession.checkLogin(this.activity, new MagazineCommentListener(this));
    }

    @Override
    public void onRightButton1Click() {
        UserSession.checkLogin(this.activity, new MagazineShareListener(this));
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
