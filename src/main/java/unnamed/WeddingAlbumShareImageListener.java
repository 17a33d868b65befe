/*
 * Shares a wedding photo album once its cover image finishes loading. The loaded bitmap is stored
 * on the activity as coverBitmap. The share channel given at construction then picks WeChat
 * friend, WeChat timeline, QQ or Sina Weibo, and each share is built from the album title read
 * from the view, the contact text and extraTitle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 封面图加载完成后分享 WeddingWorksDetailAlbumActivityNew 的作品
 */
public class WeddingAlbumShareImageListener extends SimpleImageLoadingListener {

    public final WeddingWorksDetailAlbumActivityNew activity;
    public final String shareChannel;

    public WeddingAlbumShareImageListener(WeddingWorksDetailAlbumActivityNew activity, String shareChannel) {
        super();
        this.activity = activity;
        this.shareChannel = shareChannel;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // The bitmap is kept on the activity even when sharing is skipped below.
        this.activity.coverBitmap = loadedImage;

        MoreDataHolder entry = (MoreDataHolder) ClassRegistry.forCode("61");
        String albumTitle = activity.albumNameView.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.extraTitle)) {// 为空则不分享
            return;
        }
        // shareChannel is compared by calling equals on the field, so it must not be null; a
        // channel matching none of the four branches shares nothing.
        if (this.shareChannel.equals("weixin_friend")) {// 朋友
            // The friend and timeline shares differ in their titles and in the final flag: false
            // here and true for the timeline.
            ShareManager.getInstance().shareToWeChat(
                    activity,
                    this.activity.coverBitmap,
                    this.activity.contactText  + " "  + "2017年全新婚照场景抢先发布!",
                    albumTitle+ " 作品精选欣赏",// desc
                    this.activity.extraTitle, false);
        } else if (this.shareChannel.equals("weixin_timeline")) {// 朋友圈
            ShareManager.getInstance().shareToWeChat(
                    activity,
                    this.activity.coverBitmap,
                    this.activity.contactText + " " + albumTitle + " 作品精选欣赏",// title
                    this.activity.contactText + " " + albumTitle + " 作品精选欣赏",// desc
                    this.activity.extraTitle, true);
        } else if (this.shareChannel.equals("qq_client")) {// qq
            // QQ shares a webpage that uses the cover URL rather than the bitmap.
            ShareManager.getInstance().shareWebpageToQq(
                    activity,
                    this.activity.contactText,
                    albumTitle + " 作品精选欣赏! ",
                    this.activity.extraTitle,
                    this.activity.coverUrl );
        } else if (this.shareChannel.equals("weibo")) {// 新浪微博
            // Weibo gets the cover bitmap with one combined text that ends with extraTitle.
            ShareManager.getInstance().shareBitmapToSina(
                    activity,
                    this.activity.coverBitmap,
                    this.activity.contactText + " " + albumTitle + " 作品精选欣赏 "+"通过@婚礼助手 预定享受全网低价折扣，您想要的婚纱摄影照风格这里全都有 "+activity.extraTitle);
        }
    }

}
