/*
 * Reacts to a login attempt on a thread detail page. setLoading(false) reloads the first page,
 * setLoading(true) opens the reply input with no parameters, and load() shows a community-login
 * failure toast.
 */
package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

import java.util.Map;

public class ThreadLoginCallback implements ActionCallback3 {
    public final ThreadDetailActivity activity;

    public ThreadLoginCallback(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean isFirst) {
        if (!isFirst) {
            this.activity.loadFirstPage();
        } else {
            ThreadDetailActivity.invokeOpenReply(this.activity, (Map) null);
        }
    }

    @Override
    public void load() {
        this.activity.showToast("社区登陆失败");
    }

}
