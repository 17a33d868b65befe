package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationSimpleWorksDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Once the share image has loaded, stores it as the logo and dispatches the share to the platform
 * named by shareType.
 */
public class ShareImageLoadListener2 extends SimpleImageLoadingListener {

    public final WeddingCelebrationSimpleWorksDetailActivity activity;
    public final String shareType;

    public ShareImageLoadListener2(WeddingCelebrationSimpleWorksDetailActivity simpleWorksDetailActivity,
			String platform) {
        activity = simpleWorksDetailActivity;
        this.shareType = platform;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        WeddingCelebrationSimpleWorksDetailActivity.setLogoBitmap(activity, loadedImage);
        MoreDataHolder moreDataModel = (MoreDataHolder) ClassRegistry
                .forCode("61");
        // The formatted title and the copywriter emptiness check below both discard their results,
        // so neither affects the share text.
        String.format(
                activity.getString(R.string.share_common_title),
                activity.bizNameText);
        moreDataModel.getCopywriterContent("Share_HunSha_ZuoPin").isEmpty();
        // Nothing is shared when shareUrl is empty, and an unknown shareType shares nothing
        // either.
        if (!TextUtils.isEmpty(activity.shareUrl)) {
            if (shareType.equals("weixin_friend")) {
                ShareManager.getInstance().shareToWeChat(activity,
                        WeddingCelebrationSimpleWorksDetailActivity.getLogoBitmap(activity), activity.bizNameText,
                        "婚庆案例欣赏:" + activity.caseName, activity.shareUrl,
                        false);
            } else if (shareType.equals("weixin_timeline")) {
                // The timeline variant puts the business and case name in both title and
                // description and passes true in place of false.
                ShareManager.getInstance().shareToWeChat(activity,
                        WeddingCelebrationSimpleWorksDetailActivity.getLogoBitmap(activity), activity.bizNameText + " 婚庆案例欣赏: "
                                + activity.caseName,
                        activity.bizNameText + " 婚庆案例欣赏: " + activity.caseName,
                        activity.shareUrl, true);
            } else if (shareType.equals("qq_client")) {
                ShareManager.getInstance().shareWebpageToQq(activity,
                        activity.bizNameText, "婚庆案例欣赏:" + activity.caseName,
                        activity.shareUrl, activity.firstImage);
            } else if (shareType.equals("weibo")) {
                // The Weibo post carries the URL inside the text body and has no separate link
                // argument.
                ShareManager.getInstance().shareBitmapToSina(
                        activity,
                        WeddingCelebrationSimpleWorksDetailActivity.getLogoBitmap(activity),
                        activity.bizNameText + " 婚庆案例欣赏: "
                                + activity.caseName + " 每一个婚礼细节都用心策划，通过@花好月圆 预定，一对一定制婚礼方案"
                                + "，为您打造一场匠心婚礼。" + activity.shareUrl);
            }
        }
    }
}
