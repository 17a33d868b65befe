/*
 * Once the cover image has loaded, stores it on the activity and shares the travel works album to
 * the channel named by shareType. Nothing is shared while activity.source is empty, and an unknown
 * share type does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.travel.TravelWorksDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class TravelWorksShareListener extends SimpleImageLoadingListener{
    public TravelWorksShareListener(TravelWorksDetailActivity activity, String item) {
        this.activity = activity;
        this.shareType = item;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        TravelWorksDetailActivity.setCoverBitmap(activity,loadedImage);
        // The registry returns an object for this code, which must be a MoreDataHolder or the cast
        // fails.
        MoreDataHolder holder = (MoreDataHolder) ClassRegistry
                .forCode("61");
        holder.getCopywriterContent("Share_HunSha_ZuoPin").isEmpty();
        // The shared subject is the album name text, trimmed.
        String subject=activity.albumNameText.getText().toString().trim();
        if(!TextUtils.isEmpty(activity.source)){
            // Friend share sends extraId and "旅拍精选: subject" as separate values; timeline sends
            // the combined text twice with the last flag true; QQ passes coverUrl instead of the
            // bitmap; Weibo sends one text with source appended.
            if (shareType.equals("weixin_friend")) {
                // 微信好友分享
                ShareManager.getInstance().shareToWeChat(activity, TravelWorksDetailActivity.getCoverBitmap(activity),
                        activity.extraId,
                        "旅拍精选: "+subject,
                        activity.source, false);
            } else if (shareType.equals("weixin_timeline")) {
                // 微信朋友圈分享
                ShareManager.getInstance().shareToWeChat(activity, TravelWorksDetailActivity.getCoverBitmap(activity), activity.extraId+" 旅拍精选: "+subject,activity.extraId+" 旅拍精选: "+subject,
                        activity.source, true);
            } else if (shareType.equals("qq_client")) {
                // QQ 分享
                ShareManager.getInstance().shareWebpageToQq(activity, activity.extraId,
                        "旅拍精选: "+subject,
                        activity.source, activity.coverUrl);
            } else if (shareType.equals("weibo")) {
                // 新浪微博分享
                ShareManager.getInstance().shareBitmapToSina(activity, TravelWorksDetailActivity.getCoverBitmap(activity),
                        activity.extraId +" 旅拍精选: "+subject+ " 这么美的年华我们为您留存，@良缘坊 人气精选全球旅拍，世界各地的美景您都可以选！"+ activity.source);
            }
        }
    }

    public final TravelWorksDetailActivity activity;
    /**
     * Compared against "weixin_friend", "weixin_timeline", "qq_client" and "weibo"; it must be
     * non-null.
     */
    public final String shareType;
}
