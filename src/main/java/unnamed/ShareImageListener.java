/*
 * Completes a share from the travel business detail screen once the cover image has loaded. It
 * stores the bitmap on the activity, turns the business's wap URL into a share link, and sends to
 * one target chosen by shareType: WeChat friend, WeChat timeline, QQ or Weibo. An empty wap URL
 * shares nothing, and so does a shareType outside those four values.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片
 */
public class ShareImageListener extends SimpleImageLoadingListener {

    public final TravelBizDetailActivity activity;
    public final String shareType;
    public ShareImageListener(TravelBizDetailActivity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        activity.coverBitmap = loadedImage;

        MoreDataHolder dataHolder = (MoreDataHolder) ClassRegistry.forCode("61");

        String shareContent = dataHolder.getCopywriterTips(ShareType.ShareSheYingDetail).getContent();

        String wap_url = activity.bizDetail.getWap_url();
        String shareUrl = ShareManager.getInstance().buildShareUrl(wap_url);

        shareContent.isEmpty();

        if (!TextUtils.isEmpty(wap_url)) {
            // Friend share: the title is the business name plus a suffix with a fixed description,
            // and the last argument false marks it as not a timeline post, against true in the
            // next branch.
            if (shareType.equals("weixin_friend")) {
                ShareManager.getInstance().shareToWeChat(
                        activity,
                        activity.coverBitmap,
                        activity.bizDetail.getName() +" 旅拍",
                        "这么美的年华我们为您留存，世界各地的美景您都可以选！",
                        shareUrl, false);
            } else if (shareType.equals("weixin_timeline")) {
                ShareManager.getInstance().shareToWeChat(
                        activity,
                        activity.coverBitmap,
                        activity.bizDetail.getName() +" 旅拍",
                        activity.bizDetail.getName() +" 旅拍",
                        shareUrl, true);
            } else if (shareType.equals("qq_client")) {
                // QQ receives the cover by its URL, activity.imageUrl, not the loaded bitmap.
                ShareManager.getInstance().shareWebpageToQq(activity,
                        activity.bizDetail.getName() +" 旅拍",
                        "这么美的年华我们为您留存，世界各地的美景您都可以选！",
                        shareUrl, activity.imageUrl);
            } else if (shareType.equals("weibo")) {
                // Weibo gets no separate link field, so the share URL is appended to the text,
                // which is sent along with the bitmap.
                String weibo_title = activity.bizDetail
                        .getName() + " 旅拍,这么美的年华我们为您留存，@示例商家 人气精选全球旅拍，世界各地的美景您都可以选！";
                weibo_title += shareUrl;
                ShareManager.getInstance().shareBitmapToSina(activity,
                        activity.coverBitmap, weibo_title);
            }
        }
    }
}
