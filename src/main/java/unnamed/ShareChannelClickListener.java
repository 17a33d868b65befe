/*
 * Turns a tap in the share sheet into a share call. The tapped view's tag selects WeChat friend,
 * WeChat timeline, Weibo or QQ, each sent a fixed title, description and link. The first three
 * channels and the cancel case log an analytics event; any unrecognised tag falls through to the
 * cancel event.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ShareChannelClickListener implements ShareManager.OnShareItemClickListener {

    public final AboutFragment shareHost;
    public final String shareExtra;    @Override public void onItemClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // -1 stays when no tag matches, which routes to the default branch below.
        int shareType = -1;
        Object tag = view.getTag();
        // String.valueOf turns a null tag into "null", which matches no case, so an untagged view
        // also logs as cancel.
        String shareKey = String.valueOf(tag);
        switch (shareKey) {
            case "weixin_friend": {
                shareType = 0;
                break;
            }

            case "weixin_timeline": {
                shareType = 1;
                break;
            }

            case "weibo": {
                shareType = 2;
                break;
            }

            case "qq_client": {
                shareType = 3;
                break;
            }
        }
        switch (shareType) {
            case 0:
                AnalyticsHelper.logEvent(AboutFragment.getHostActivity(shareHost),
                        "告诉朋友", "More_TellFriend_weixinfriend", "微信好友");
                // The friend and timeline calls differ in title, description and the last
                // argument, false here and true for the timeline.
                ShareManager.getInstance().shareToWeChat(shareHost.activity,
                        shareHost.icon, "良缘汇-结婚预订专家",
                        "全球超大婚宴预订网站，新人必上的结婚平台，网罗天下结婚资讯，享受全网低价折扣",
                        "http://m.wedding-booking.example?utm_source=app&utm_medium=share",
                        false);
                break;

            case 1:
                AnalyticsHelper.logEvent(shareHost.activity,
                        "告诉朋友", "More_TellFriend_weixinfriends", "微信朋友圈");
                ShareManager.getInstance().shareToWeChat(shareHost.activity,
                        shareHost.icon, "全球超大婚宴预订平台  结婚圈里的网红APP",
                        "全球超大婚宴预订平台  结婚圈里的网红APP",
                        "http://m.wedding-booking.example?utm_source=app&utm_medium=share",
                        true);
                break;


            case 2: {
                AnalyticsHelper.logEvent(shareHost.activity,
                        "告诉朋友", "More_TellFriend_SinaWeibo", "新浪微博");
                // Weibo gets a single text with the link appended, sent together with the icon
                // bitmap.
                String content = "良缘汇-结婚预订专家，全球超大婚宴预订网站，新人必上的结婚平台，网罗天下结婚资讯，享受全网低价折扣！"
                        + " 婚礼首选@良缘汇 结婚圈里的网红APP "
                        + "http://m.wedding-booking.example?utm_source=app&utm_medium=share";
                ShareManager.getInstance().shareBitmapToSina(shareHost.activity,
                        shareHost.icon, content);
                break;
            }

            case 3:
                // QQ is the only channel that logs no event and the only one given shareExtra.
                ShareManager.getInstance().shareLocalPageToQq(shareHost.activity,
                        "良缘汇-结婚预订专家",
                        "全球超大婚宴预订网站，新人必上的结婚平台，网罗天下结婚资讯，享受全网低价折扣",
                        "http://m.wedding-booking.example?utm_source=app&utm_medium=share",
                        shareExtra);
                break;

            default:
                AnalyticsHelper.logEvent(shareHost.activity, "告诉朋友", "More_TellFriend_Cancel", "取消");
                break;
        }
    }    public ShareChannelClickListener(AboutFragment shareHost, String shareExtra) {
        this.shareHost = shareHost;
        this.shareExtra = shareExtra;
    }
}
