/*
 * Sends a share sheet tap on a thread detail page to the matching share target. The tapped view's
 * tag names the target. The WeChat, QQ and Weibo targets receive the page title, a caption and
 * shareText, while the fav and pagination tags trigger login or show the page adapter instead.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadShareItemClickListener implements ShareManager.OnShareItemClickListener {

    public final ThreadShareCallback host;
    public final String shareText;

    public ThreadShareItemClickListener(ThreadShareCallback host, String shareText) {
        this.host = host;
        this.shareText = shareText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a missing tag into "null", which matches no branch, so such a tap
        // does nothing.
        String identifier = String.valueOf(view.getTag());
        final String starterMsg = "社区话题“"
                + Html.fromHtml(ThreadDetailActivity.getSubject(host.activity)).toString()
                + "”热议中，快来参与吧！";
        if (identifier.equals("weixin_friend")) {
            // The friend target passes false and a fixed forum name as its description. The
            // timeline branch below passes true and repeats the page title in that position.
            ShareManager.getInstance().shareToWeChat(host.activity, host.activity.thumbnail, ThreadDetailActivity.getPageTitle(host.activity),
                    "嘉礼汇结婚论坛", shareText, false);
        } else if (identifier.equals("weixin_timeline")) {
            ShareManager.getInstance().shareToWeChat(host.activity, host.activity.thumbnail, ThreadDetailActivity.getPageTitle(host.activity),
                    ThreadDetailActivity.getPageTitle(host.activity), shareText, true);
        } else if (identifier.equals("qq_client")) {
            ShareManager.getInstance().shareWebpageToQq(host.activity, ThreadDetailActivity.getPageTitle(host.activity),
                    "嘉礼汇结婚论坛", shareText, ThreadDetailActivity.getFilterKeyword(host.activity));
        } else if (identifier.equals("weibo")) {
            // Weibo receives only a bitmap and one text, so the title, a fixed forum promotion
            // line and shareText are joined into that text.
            ShareManager.getInstance().shareBitmapToSina(host.activity, host.activity.thumbnail,
                    ThreadDetailActivity.getPageTitle(host.activity) + " @嘉礼汇 结婚论坛，帮助新人解决婚礼筹备的难题，分享新人婚前婚后的各种趣事，厉害了word新郎新娘又在撒狗粮 " + shareText);
        } else if (identifier.equals("fav")) {
            // The fav tag calls requireLogin on the activity rather than favoriting directly.
            host.activity.requireLogin();
        } else if (identifier.equals("pagination")) {
            ThreadDetailActivity.getPageAdapter(host.activity).show();
        }
    }
}
