/*
 * Reacts to the outcome of a community login on a thread detail screen. When loggedIn is true it
 * sends a recommend request for the post, with a PraiseHandler for the reply; otherwise it reloads
 * the first page. load shows a "community login failed" toast.
 */
package unnamed;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadDetailLoginCallback implements ActionCallback3 {
    public final ThreadDetailActivity activity;
    public final String forumId;
    public final String postId;

    public ThreadDetailLoginCallback(ThreadDetailActivity threadDetailActivity, String forumId, String postId) {
        this.activity = threadDetailActivity;
        this.forumId = forumId;
        this.postId = postId;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        if (loggedIn) {
            // The thread id is read from the activity at call time. The form hash comes from the
            // user_info preferences and is "" when nothing is stored.
            new BbsApiClient().recommendPost(new PraiseHandler(this, this.activity), this.forumId, ThreadDetailActivity.getThreadId(this.activity), this.postId, PrefsStore.getPrefs("user_info").getString("sns_formhash", ""));
        } else {
            this.activity.loadFirstPage();
        }
    }

    @Override
    public void load() {
        this.activity.showToast("社区登陆失败");
    }
}
