/*
 * Once the biz image has loaded, stores it on the activity as shareBitmap and shares the biz
 * detail page to the platform given at construction. The biz name and wap URL come from the
 * activity's biz detail. "weixin_friend" and "weixin_timeline" call shareToWeChat with a flag of
 * false and true. "qq_client" calls shareWebpageToQq, "weibo" calls shareBitmapToSina, and any
 * other platform does nothing.
 */
package unnamed;

import com.torvara.android.model.more.CopywriterTips;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WeddingShareImageListener extends SimpleImageLoadingListener {

    public final WeddingBizDetailActivity activity;

    public final String platform;

    public WeddingShareImageListener(WeddingBizDetailActivity activity, String platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // The bitmap is stored before any check, so it stays on the activity even when no share
        // follows.
        activity.shareBitmap = loadedImage;
        // The cast requires that code "61" resolves to a MoreDataHolder. The tip and its content
        // must be non-null, because getContent and isEmpty are called on them.
        MoreDataHolder holder = (MoreDataHolder) ClassRegistry.forCode("61");
        CopywriterTips shareInfo = holder.getCopywriterTips(ShareType.ShareSheYingDetail);
        String shareContent = shareInfo.getContent();

        String wapUrl = WeddingBizDetailActivity.getBizDetail(activity).getWap_url();
        String url = ShareManager.getInstance().buildShareUrl(wapUrl);
        String.format(activity.getString(R.string.share_common_title), WeddingBizDetailActivity.getBizDetail(activity).getName());
        if (TextUtils.isEmpty(shareContent.isEmpty() ? "\u8fd9\u79cd\u5a5a\u7eb1\u6444\u5f71\u98ce\u683c\u6211\u6bd4\u8f83\u559c\u6b22\uff0c\u8981\u4e0d\u4f60\u770b\u770b\u5e2e\u6211\u53c2\u8003\u4e00\u4e0b" : shareContent)) {
            return;
        }

        // A null or empty wap URL skips every platform, even though a share URL was still built
        // from it above.
        if (!TextUtils.isEmpty(wapUrl)) {
            if (platform.equals("weixin_friend")) {
                ShareManager manager = ShareManager.getInstance();
                WeddingBizDetailActivity weddingBizDetailActivity = activity;
                manager.shareToWeChat(weddingBizDetailActivity, weddingBizDetailActivity.shareBitmap, WeddingBizDetailActivity.getBizDetail(activity).getName() + " 2017年全新婚照场景抢先发布!", "通过佳期预定，享受全网低价折扣，十大消费保障为您保驾护航。", url, false);
            } else if (platform.equals("weixin_timeline")) {
                ShareManager manager2 = ShareManager.getInstance();
                WeddingBizDetailActivity weddingBizDetailActivity2 = activity;
                // The timeline variant passes the same text as both title and description, with
                // true as the last flag.
                manager2.shareToWeChat(weddingBizDetailActivity2, weddingBizDetailActivity2.shareBitmap, WeddingBizDetailActivity.getBizDetail(activity).getName() + " 佳期人气婚照拍摄店 全新场景抢先发布！", WeddingBizDetailActivity.getBizDetail(activity).getName() + " 佳期人气婚照拍摄店 全新场景抢先发布！", url, true);
            } else if (platform.equals("qq_client")) {
                ShareManager manager3 = ShareManager.getInstance();
                WeddingBizDetailActivity weddingBizDetailActivity3 = activity;
                // The QQ path sends the biz name as the title and activity.mainImageUrl as the
                // image, not the loaded bitmap.
                manager3.shareWebpageToQq(weddingBizDetailActivity3, WeddingBizDetailActivity.getBizDetail(weddingBizDetailActivity3).getName(), "通过佳期预定，享受全网低价折扣！", url, activity.mainImageUrl);
            } else if (platform.equals("weibo")) {
                ShareManager manager4 = ShareManager.getInstance();
                WeddingBizDetailActivity weddingBizDetailActivity4 = activity;
                // Sina receives the bitmap and a single text with the share URL appended at the
                // end.
                manager4.shareBitmapToSina(weddingBizDetailActivity4, weddingBizDetailActivity4.shareBitmap, WeddingBizDetailActivity.getBizDetail(activity).getName() + " 2017年全新婚照场景抢先发布！通过@佳期 预定享受全网低价折扣，新郎帅新娘美，天造地设的一对，心动了没？ " + url);
            }
        }
    }
}
