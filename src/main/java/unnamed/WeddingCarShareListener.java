/*
 * Waits for the share image to load, keeps the bitmap on the car detail activity and then sends
 * the share to the channel named by shareType. Each share target takes a different mix of the
 * captured title, links, description and image. An unknown type only stores the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WeddingCarShareListener extends SimpleImageLoadingListener {
   public final WeddingCarDetailActivity activity;
   public final String shareType;
   public final String shareTitle;
   public final String shareLink;
   public final String shareDesc;
   public final String qqShareLink;
   public final String qqShareImage;
   public final String weiboShareLink;

   public WeddingCarShareListener(WeddingCarDetailActivity activity, String shareType, String shareTitle, String shareLink, String shareDesc, String qqShareLink, String qqShareImage, String weiboShareLink) {
      this.activity = activity;
      this.shareType = shareType;
      this.shareTitle = shareTitle;
      this.shareLink = shareLink;
      this.shareDesc = shareDesc;
      this.qqShareLink = qqShareLink;
      this.qqShareImage = qqShareImage;
      this.weiboShareLink = weiboShareLink;
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      super.onLoadingComplete(imageUri, view, loadedImage);
      this.activity.shareBitmap = loadedImage;
      // shareType must be non-null, since equals is called on it.
      if(this.shareType.equals("weixin_friend")) {
         ShareManager shareManager = ShareManager.getInstance();
         WeddingCarDetailActivity carActivity = this.activity;
         shareManager.shareToWeChat(carActivity, carActivity.shareBitmap, this.shareTitle, "中国结婚网站知名品牌，轻松享受优质商家婚车服务", this.shareLink, false);
      } else if(this.shareType.equals("weixin_timeline")) {
         ShareManager shareManager = ShareManager.getInstance();
         WeddingCarDetailActivity carActivity = this.activity;
         // The timeline branch passes the title twice and puts the description where the friend
         // branch passes the link.
         shareManager.shareToWeChat(carActivity, carActivity.shareBitmap, this.shareTitle, this.shareTitle, this.shareDesc, true);
      } else if(this.shareType.equals("qq_client")) {
         // QQ is sent the image address qqShareImage, not the loaded bitmap.
         ShareManager.getInstance().shareWebpageToQq(this.activity, this.shareTitle, "中国结婚网站知名品牌，轻松享受优质商家婚车服务", this.qqShareLink, this.qqShareImage);
      } else if(this.shareType.equals("weibo")) {
         ShareManager shareManager = ShareManager.getInstance();
         WeddingCarDetailActivity carActivity = this.activity;
         // The Weibo text joins the title, a fixed sentence and the Weibo link into one string.
         shareManager.shareBitmapToSina(carActivity, carActivity.shareBitmap, this.shareTitle + " @示例品牌 中国结婚网站知名品牌，轻松享受优质商家婚车服务，更多婚车优惠不容错过：" + this.weiboShareLink);
      }

   }
}
