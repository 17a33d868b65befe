/*
 * Acts once the cover image finishes loading: it stores the bitmap on the preview activity and
 * then shares to the channel named by shareChannel. Each channel logs its own analytics event. The
 * four network channels share only when a connection is reported and otherwise toast the
 * no-connection text. The five channel names are first mapped to indexes 0 to 4 by one switch, and
 * a second switch on that index performs the share.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.invitations.PreviewWebViewActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ShareImageLoadListener extends SimpleImageLoadingListener {
    public final PreviewWebViewActivity activity;
    /**
     * Expected to be weixin_friend, weixin_timeline, qq_client, weibo or message. Any other value
     * is logged and shared nowhere.
     */
    public final String shareChannel;
    /**
     * Used only as the content of the WeChat friend share.
     */
    public final String shareContent;
    /**
     * Used only by the QQ share, after any http-to-https rewrite.
     */
    public final String shareImageUrl;
    public final String shareLink;
    /**
     * Used only for SMS, where it is placed directly in front of shareLink with no separator.
     */
    public final String shareText;
    public final String shareTitle;
    /**
     * Used only as the QQ share's second text.
     */
    public final String shareSubtitle;

    @Override
    public void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        // The bitmap is stored first, so every branch below reads it back through getCoverBitmap.
        PreviewWebViewActivity.setCoverBitmap(activity, bitmap);

        final String shareChannel = this.shareChannel;
        // Map the share channel to a branch index
        int channel = -1;
        // A channel matching none of the five names leaves channel at -1. That value reaches the
        // default branch, so the bitmap is stored but nothing is logged or shared.
        switch (shareChannel) {
            case "weixin_timeline": {
                channel = 1;
                break;
            }
            case "qq_client": {
                channel = 2;
                break;
            }
            case "weibo": {
                channel = 3;
                break;
            }
            case "message": {
                channel = 4;
                break;
            }
            case "weixin_friend": {
                channel = 0;
                break;
            }
        }
        switch (channel) {
            default: {
                break;
            }
            case 0: {
                AnalyticsHelper.logEvent(activity, "\u7f16\u8f91\u559c\u5e16_\u53d1\u9001", "B_BianJiXiTie_Send_WeiXin", "\u5fae\u4fe1\u597d\u53cb");
                // The share runs only when isNetworkConnected is true; otherwise the no-connection
                // toast is shown.
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareToWeChat(activity, PreviewWebViewActivity.getCoverBitmap(activity), shareTitle, shareContent, shareLink, false);
                    return;
                }
                activity.showToast(activity.getString(R.string.network_no_connect_text));
                break;
            }
            case 1: {
                AnalyticsHelper.logEvent(activity, "\u7f16\u8f91\u559c\u5e16_\u53d1\u9001", "B_BianJiXiTie_Send_PengYouQuan", "\u5fae\u4fe1\u670b\u53cb\u5708");
                if (DatabaseUtil.isNetworkConnected()) {
                    // The timeline share passes shareTitle as both title and content and true as
                    // the last flag. The friend share passes shareContent and false instead.
                    ShareManager.getInstance().shareToWeChat(activity, PreviewWebViewActivity.getCoverBitmap(activity), shareTitle, shareTitle, shareLink, true);
                    return;
                }
                activity.showToast(R.string.network_no_connect_text);
                break;
            }
            case 2: {
                AnalyticsHelper.logEvent(activity, "\u7f16\u8f91\u559c\u5e16_\u53d1\u9001", "B_BianJiXiTie_Send_QQ", "QQ");
                if (DatabaseUtil.isNetworkConnected()) {
                    if (shareImageUrl.startsWith("http") && !shareImageUrl.startsWith("https")) {
                        final String replaceFirst = shareImageUrl.replaceFirst("http", "https");
                        ShareManager.getInstance().shareWebpageToQq(activity, shareTitle, shareSubtitle, shareLink, replaceFirst);
                        return;
                    }
                    ShareManager.getInstance().shareWebpageToQq(activity, shareTitle, shareSubtitle, shareLink, shareImageUrl);
                } else {
                    activity.showToast(activity.getString(R.string.network_no_connect_text));
                }
                break;
            }
            case 3: {
                AnalyticsHelper.logEvent(activity, "\u7f16\u8f91\u559c\u5e16_\u53d1\u9001", "B_BianJiXiTie_Send_Weibo", "\u5fae\u535a");
                if (DatabaseUtil.isNetworkConnected()) {
                    ShareManager.getInstance().shareBitmapToSina(activity, PreviewWebViewActivity.getCoverBitmap(activity), shareTitle + " " + shareLink);
                    return;
                }
                activity.showToast(activity.getString(R.string.network_no_connect_text));
                break;
            }
            // SMS skips the isNetworkConnected check and sends shareText joined directly to
            // shareLink.
            case 4: {
                AnalyticsHelper.logEvent(activity, "\u7f16\u8f91\u559c\u5e16_\u53d1\u9001", "B_BianJiXiTie_Send_DuanXin", "\u77ed\u4fe1");
                ShareManager.getInstance().sendSms(activity, "", shareText + shareLink);
                break;
            }
        }
    }

    public ShareImageLoadListener(final PreviewWebViewActivity activity, final String shareChannel, final String shareTitle, final String shareContent, final String shareLink, final String shareImageUrl, final String shareSubtitle, final String shareText) {
        super();
        this.activity = activity;
        this.shareChannel = shareChannel;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareLink = shareLink;
        this.shareImageUrl = shareImageUrl;
        this.shareSubtitle = shareSubtitle;
        this.shareText = shareText;
    }
}
