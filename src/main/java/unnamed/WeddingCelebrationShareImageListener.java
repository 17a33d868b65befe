/*
 * Shares a wedding celebration's details once its share image has loaded. The bitmap is stored on
 * the activity, a share URL is built from the details' web page URL, and the channel given at
 * construction picks the target: a WeChat friend or timeline, a QQ web page, or a Weibo post.
 * Nothing is shared without a web page URL, and an unknown channel does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WeddingCelebrationShareImageListener
extends SimpleImageLoadingListener {
    public final WeddingCelebrationDetailActivity activity;
    public final String shareChannel;

    public WeddingCelebrationShareImageListener(WeddingCelebrationDetailActivity weddingCelebrationDetailActivity, String string) {
        this.activity = weddingCelebrationDetailActivity;
        this.shareChannel = string;
    }

    @Override
    public void onLoadingComplete(String string, View view, Bitmap bitmap) {
        super.onLoadingComplete(string, view, bitmap);
        // The bitmap is kept on the activity, and the share calls below read it from there.
        this.activity.shareBitmap = bitmap;
        String content = ((MoreDataHolder)ClassRegistry.forCode("61")).getCopywriterTips(ShareType.ShareSheYingDetail).getContent();
        String wapUrl = this.activity.detailModel.getWap_url();
        String shareUrl = ShareManager.getInstance().buildShareUrl(wapUrl);
        String.format(this.activity.getString(R.string.share_common_title), this.activity.detailModel.getName());
        content.isEmpty();
        // A null or empty web page URL stops here, after the bitmap has been stored.
        if (TextUtils.isEmpty(wapUrl)) {
            return;
        }
        // Channels are compared as exact strings. The last argument is false for a friend and true
        // for the timeline.
        if (this.shareChannel.equals("weixin_friend")) {
            ShareManager.getInstance().shareToWeChat(this.activity, this.activity.shareBitmap, this.activity.detailModel.getName(), "良缘汇优选商家，为您打造一场匠心婚礼。", shareUrl, false);
            return;
        }
        if (this.shareChannel.equals("weixin_timeline")) {
            ShareManager.getInstance().shareToWeChat(this.activity, this.activity.shareBitmap, this.activity.detailModel.getName() + " 良缘汇优选商家 一对一定制婚礼方案", this.activity.detailModel.getName() + " 良缘汇优选商家 一对一定制婚礼方案", shareUrl, true);
            return;
        }
        if (this.shareChannel.equals("qq_client")) {
            // QQ receives the cover image URL instead of the bitmap.
            ShareManager.getInstance().shareWebpageToQq(this.activity, this.activity.detailModel.getName(), "良缘汇优选商家，为您打造一场匠心婚礼。", shareUrl, this.activity.coverUrl);
            return;
        }
        if (this.shareChannel.equals("weibo")) {
            // Weibo receives the bitmap and one text that joins the name, promotional text and
            // share URL.
            ShareManager.getInstance().shareBitmapToSina(this.activity, this.activity.shareBitmap, this.activity.detailModel.getName() + " 个性策划每一场婚礼，暖冬初秋枫叶飘，春夏森系小清新，通过@良缘汇 预定，一对一定制婚礼方案，为您打造一场匠心婚礼。 " + shareUrl);
            return;
        }
    }
}
