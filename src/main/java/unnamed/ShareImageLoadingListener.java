/*
 * Waits for a honeymoon detail's cover image to finish loading, keeps the bitmap on the fragment,
 * then shares the detail to the channel fixed at construction. Every share uses the detail's URL
 * with the same utm query appended. WeChat friend and timeline differ only in the description text
 * and the final flag. QQ sends the image URL rather than the bitmap, and Weibo gets one combined
 * text. Any other channel value stores the bitmap but shares nothing.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/* 图片分享 图片加载监听器 */
public class ShareImageLoadingListener extends SimpleImageLoadingListener {
    public final String channel;
    public final String imageUrl;
    public final HoneymoonDetailFragment shareHelper;

    public ShareImageLoadingListener(HoneymoonDetailFragment shareHelper, String channel, String imageUrl) {
        this.shareHelper = shareHelper;
        this.channel = channel;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // Stored before sharing, so the share calls below read the bitmap back from the fragment
        // rather than from the parameter.
        this.shareHelper.coverBitmap = loadedImage;
        if (this.channel.equals("weixin_friend")) {
            ShareManager.getInstance().shareToWeChat(this.shareHelper.activity, this.shareHelper.coverBitmap, this.shareHelper.detailModel.getTitle(), "绝佳蜜月圣地，量身定制，为您打造一次难忘的亲密旅行！", this.shareHelper.detailModel.getUrl() + "?utm_source=SNS&utm_medium=share", false);
        } else if (this.channel.equals("weixin_timeline")) {
            ShareManager.getInstance().shareToWeChat(this.shareHelper.activity, this.shareHelper.coverBitmap, this.shareHelper.detailModel.getTitle(), this.shareHelper.detailModel.getTitle(), this.shareHelper.detailModel.getUrl() + "?utm_source=SNS&utm_medium=share", true);
        } else if (this.channel.equals("qq_client")) {
            ShareManager manager = ShareManager.getInstance();
            BaseActivity activity = this.shareHelper.activity;
            String title = this.shareHelper.detailModel.getTitle();
            String summary = "绝佳蜜月圣地，量身定制，为您打造一次难忘的亲密旅行！";
            String link = this.shareHelper.detailModel.getUrl()
                    + "?utm_source=SNS&utm_medium=share";
            // QQ receives the remote image URL given at construction, not the loaded bitmap.
            manager.shareWebpageToQq(activity, title, summary, link, this.imageUrl);
        } else if (this.channel.equals("weibo")) {
            ShareManager.getInstance().shareBitmapToSina(this.shareHelper.activity, this.shareHelper.coverBitmap, " 绝佳蜜月圣地，量身定制，@示例平台 为您打造一次难忘的亲密旅行！ " + this.shareHelper.detailModel.getTitle() + " ，在蓝天下尽情放松，来这儿寻找梦想中的度假天堂。" + this.shareHelper.detailModel.getUrl() + "?utm_source=SNS&utm_medium=share");
        }
    }
}
