/*
 * Waits for the invitation's cover image and then shares the invitation to the platform chosen
 * beforehand. Both load outcomes end in share: a loaded cover is passed on directly, while a
 * failed load falls back to the current page fragment's snapshot, or to null when there is no
 * fragment. share stores the bitmap on the activity as shareBitmap and logs an analytics event per
 * platform. For every platform except SMS it checks the network first and shows a no-connection
 * toast instead of sharing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.EditInvitationActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares the invitation once its cover image (first picture of page 0) has loaded; the cover is
 * the share thumbnail. If it cannot be loaded, the page 0 snapshot is used instead.
 */
public class CoverShareImageListener extends SimpleImageLoadingListener {
    public final EditInvitationActivity activity;
    /**
     * Picks the share target. Values other than the five handled keys fall to default and share
     * nothing, though shareBitmap is still set.
     */
    public final String platform;
    public final String title;
    public final String text;
    public final String shareUrl;
    public final String coverUrl;
    /**
     * Summary used only for QQ; text is used only for WeChat friends.
     */
    public final String qqText;
    /**
     * SMS body prefix; the share URL is appended directly with no separator.
     */
    public final String message;

    public CoverShareImageListener(EditInvitationActivity activity, String platform, String title, String text,
                                   String shareUrl, String coverUrl, String qqText, String message) {
        this.activity = activity;
        this.platform = platform;
        this.title = title;
        this.text = text;
        this.shareUrl = shareUrl;
        this.coverUrl = coverUrl;
        this.qqText = qqText;
        this.message = message;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        share(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Without a cover the invitation is still shared, using the visible page's snapshot as its
        // image.
        share(activity.currentFragment != null ? activity.currentFragment.getPageSnapshot() : null);
    }

    public final void share(Bitmap bitmap) {
        activity.shareBitmap = bitmap;
        ShareManager manager = ShareManager.getInstance();
        switch (platform) {
            case "weixin_friend":
                AnalyticsHelper.logEvent(activity, "编辑喜帖_发送", "B_BianJiXiTie_Send_WeiXin", "微信好友");
                if (DatabaseUtil.isNetworkConnected()) {
                    manager.shareToWeChat(activity, bitmap, title, text, shareUrl, false);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
                break;
            case "weixin_timeline":
                AnalyticsHelper.logEvent(activity, "编辑喜帖_发送", "B_BianJiXiTie_Send_PengYouQuan", "微信朋友圈");
                if (DatabaseUtil.isNetworkConnected()) {
                    // The timeline share passes the title as both title and description; the final
                    // true selects the timeline, where friends get false.
                    manager.shareToWeChat(activity, bitmap, title, title, shareUrl, true);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
                break;
            case "qq_client":
                AnalyticsHelper.logEvent(activity, "编辑喜帖_发送", "B_BianJiXiTie_Send_QQ", "QQ");
                if (DatabaseUtil.isNetworkConnected()) {
                    // QQ takes a local file path: the bitmap is written as a PNG under a fixed
                    // name in the app directory, replacing the previous share image. If the bitmap
                    // is null or writing fails, the path is still passed, so QQ gets whatever file
                    // is already there.
                    String path = AppConfig.getTorvaraDir() + File.separator + "invitation_qq.png";
                    if (bitmap != null) {
                        try {
                            FileOutputStream fos = new FileOutputStream(new File(path));
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    manager.shareLocalPageToQq(activity, title, qqText, shareUrl, path);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
                break;
            case "weibo":
                AnalyticsHelper.logEvent(activity, "编辑喜帖_发送", "B_BianJiXiTie_Send_Weibo", "微博");
                if (DatabaseUtil.isNetworkConnected()) {
                    // The Weibo text is the title and the link separated by one space.
                    manager.shareBitmapToSina(activity, bitmap, title + " " + shareUrl);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
                break;
            case "message":
                AnalyticsHelper.logEvent(activity, "编辑喜帖_发送", "B_BianJiXiTie_Send_DuanXin", "短信");
                // SMS skips the network check and fills in no recipient.
                manager.sendSms(activity, "", message + shareUrl);
                break;
            default:
                break;
        }
    }
}
