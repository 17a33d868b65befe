/*
 * Shares a wedding seating chart link through the channel whose item was tapped in a share menu.
 * The channel comes from the tapped view's tag. The title, the message text and the icon are built
 * once per tap and handed to ShareManager in the form each channel needs, and the network-based
 * channels show a no-connection toast instead of sharing when offline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;

public final class SeatingShareItemListener implements ShareManager.OnShareItemClickListener {

    public final String firstName;
    public final String secondName;
    public final BaseActivity activity;
    public final String shareUrl;
    public final String coverUrl;

    public SeatingShareItemListener(String firstName, String secondName, BaseActivity activity, String shareUrl, String coverUrl) {
        this.firstName = firstName;
        this.secondName = secondName;
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.coverUrl = coverUrl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a missing tag into "null", which matches no case, so such a tap
        // only logs the event below and decodes the icon.
        String shareChannel = String.valueOf(view.getTag());
        String shareTitle = firstName + "&" + secondName + "的婚宴座位表";
        // The message names secondName before firstName, the reverse of the title's order.
        String shareContent = String.format("感谢您来参加%s&%s的婚宴，这是婚礼座位表，点开看下您的座位吧", secondName, firstName);
        AnalyticsHelper.logEvent(activity.getApplicationContext(), "座位表",
                "Seating_Share_Button", "分享");
        //分享选择
        Bitmap shareIcon = BitmapFactory.decodeResource(
                activity.getResources(),
                R.drawable.icon_weixin_share);
        // The decoded icon is used only by the weibo and weixin channels; qq_client sends coverUrl
        // as its image.
        switch (shareChannel) {
            case "weibo": {
                if (DatabaseUtil.isNetworkConnected()) {
                    // The weibo channel gets no separate title: the message, a fixed suffix and
                    // the link are joined into one text.
                    ShareManager.getInstance().shareBitmapToSina(activity,
                            shareIcon,
                            shareContent + ",通过@婚礼助手 APP就可以制作哦❤ " + shareUrl);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
            }
            break;
            case "weixin_friend": {
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareToWeChat(activity,
                            shareIcon,
                            shareTitle,
                            shareContent,
                            shareUrl,
                            false);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }

            }
            break;
            case "weixin_timeline": {
                if (DatabaseUtil.isNetworkConnected()) {
                    // The timeline case passes shareTitle as both title and content, with true as
                    // the last argument, where the weixin_friend case passes shareContent and
                    // false.
                    ShareManager.getInstance().shareToWeChat(activity,
                            shareIcon,
                            shareTitle,
                            shareTitle,
                            shareUrl,
                            true);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
            }
            break;
            // The message channel skips the network check, logs an extra event of its own and
            // sends the text with the link appended directly, with an empty first argument to
            // sendSms.
            case "message": {
                AnalyticsHelper.logEvent(activity, "座位表_分享", "Seating_Share_Message", "短信");
                ShareManager.getInstance().sendSms(activity,
                        "",
                        shareContent + shareUrl
                );
                break;
            }
            case "qq_client": {
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareWebpageToQq(activity,
                            shareTitle,
                            "感谢您参加我们的婚礼，点开看下您的座位吧~",
                            shareUrl,
                            coverUrl
                    );
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
            }
        }
    }
}
