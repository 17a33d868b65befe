/*
 * Once the cover image of a works detail page loads, stores it on the activity and shares it to
 * the channel chosen before loading. Titles and text are built from the activity's subtitle,
 * albumName and remark. Copywriting keyed Share_HunSha_ZuoPin is looked up, with a built-in
 * default used when it is empty.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.weddingCelebration.WeddingCelebrationWorksDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WorksShareImageListener extends SimpleImageLoadingListener {
    public final WeddingCelebrationWorksDetailActivity activity;
    public final String shareChannel;


    public WorksShareImageListener(WeddingCelebrationWorksDetailActivity activity, String shareChannel) {
        this.activity = activity;
        this.shareChannel = shareChannel;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // 保存加载完成的分享图片
        activity.coverBitmap = loadedImage;

        // The registry result is cast straight to MoreDataHolder, so code "61" must resolve to
        // that type or a ClassCastException follows.
        MoreDataHolder moreDataHolder = (MoreDataHolder) ClassRegistry.forCode("61");
        String shareContent = moreDataHolder.getCopywriterContent("Share_HunSha_ZuoPin");
        if (shareContent.isEmpty()) {
            shareContent = "我在良缘汇找到了理想中的婚庆团队，花最少的钱，办最梦幻的婚礼！现在通过良缘汇预定婚礼策划享受多重优惠，再送豪华大礼包，你也来看看吧！";
        }
        // Nothing is shared when the activity's remark is empty, since each of the four channels
        // uses it as description or text.
        if (!TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(activity.remark)) {
            // weixin_friend and weixin_timeline both call shareToWeChat; the timeline call puts
            // the subtitle into the title and passes true as the last flag.
            if (shareChannel.equals("weixin_friend")) {
                ShareManager.getInstance().shareToWeChat(activity, activity.coverBitmap, activity.subtitle, "婚庆案例欣赏:" + activity.albumName, activity.remark, false);
            } else if (shareChannel.equals("weixin_timeline")) {
                ShareManager.getInstance().shareToWeChat(activity, activity.coverBitmap, activity.subtitle + " 婚庆案例欣赏: " + activity.albumName, activity.subtitle + " 婚庆案例欣赏: " + activity.albumName, activity.remark, true);
            } else if (shareChannel.equals("qq_client")) {
                // The qq_client channel shares a web page with coverUrl instead of the loaded
                // bitmap.
                ShareManager.getInstance().shareWebpageToQq(activity, activity.subtitle, "婚庆案例欣赏:" + activity.albumName, activity.remark, activity.coverUrl);
            } else if (shareChannel.equals("weibo")) {
                // The weibo channel sends the bitmap with one combined text ending in the remark;
                // a key matching none of the four branches shares nothing.
                ShareManager.getInstance().shareBitmapToSina(activity, activity.coverBitmap, activity.subtitle + " 婚庆案例欣赏: " + activity.albumName + " 每一个婚礼细节都用心策划，通过@良缘汇 预定，一对一定制婚礼方案，为您打造一场匠心婚礼。" + activity.remark);
            }
        }
    }
}
