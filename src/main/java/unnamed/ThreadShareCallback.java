/*
 * Shares a forum thread. The callback logs an analytics event, builds the share link from the
 * thread and forum ids, and supplies a default thumbnail if none is loaded. It then trims the page
 * title and opens the share sheet with a click listener bound to the link. load only shows a
 * failure toast.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadShareCallback implements ActionCallback3 {
    public final ThreadDetailActivity activity;

    public ThreadShareCallback(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean success) {
        // When the flag is false, the first page is reloaded, and sharing still goes ahead in both
        // cases.
        if (!success) {
            this.activity.loadFirstPage();
        }

        AnalyticsHelper.logEvent(this.activity, "社区", "XinRenShuo_Share", "分享");
        // The thread id and forum id are read from the activity as query parameters.
        String mShareUrl = "http://bbs.example/wap/forum.php?tid="
                + ThreadDetailActivity.getThreadId(this.activity) + "&fid=" + ThreadDetailActivity.getForumId(this.activity) + "&utm_source=SNS&utm_medium=BBS";


        // Falls back to a bundled drawable, so the share sheet always has a thumbnail.
        if (activity.thumbnail == null) {
            activity.thumbnail = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share_default);
        }

        // Keeps only the text before the first hyphen, so "Topic-Forum" becomes "Topic". A title
        // without a hyphen is left unchanged, and one that starts with a hyphen becomes empty.
        if (!TextUtils.isEmpty(ThreadDetailActivity.getPageTitle(this.activity))
                && ThreadDetailActivity.getPageTitle(this.activity).indexOf("-") >= 0) {
            ThreadDetailActivity.setPageTitle(this.activity, ThreadDetailActivity.getPageTitle(this.activity).substring(0, ThreadDetailActivity.getPageTitle(this.activity).indexOf("-")));
        }
        // The activity's isLoading value is passed as the sheet's third argument.
        ShareManager.getInstance().showShareSheetWithFav(this.activity, new ThreadShareItemClickListener(this, mShareUrl), ThreadDetailActivity.isLoading(this.activity));
    }

    @Override
    public void load() {
        activity.showToast("登陆失败");
    }
}
