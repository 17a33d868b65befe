package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * "收藏" of the thread share sheet: the favourite button lives in the thread page, which shows it
 * for a signed-in user, so after the login the first page is loaded again.
 */
public class FavoriteHost implements ActionCallback3 {
    public final ThreadDetailActivity activity;

    public FavoriteHost(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isLogin) {
        if (isLogin) {
            activity.loadFirstPage();
        }
    }

    @Override
    public void load() {
        activity.showToast("社区登陆失败");
    }
}
