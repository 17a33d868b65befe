package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * After the share image loads, stores the bitmap on the OverseasWeddingDetailFragment and sends
 * the wedding to the target named by the platform key. Each branch builds its link from the
 * wedding's wap URL plus the same utm query string. Branches that share an image read it back from
 * the fragment instead of using loadedImage directly. An unrecognised key only stores the bitmap.
 */
public class ShareImageListener2 extends SimpleImageLoadingListener {

    public final OverseasWeddingDetailFragment shareActivity;

    public final String platform;

    public final String shareText;

    public ShareImageListener2(OverseasWeddingDetailFragment context, String platform, String shareText) {
        shareActivity = context;
        this.platform = platform;
        this.shareText = shareText;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // Must come before the branches, which fetch the image through getBackground.
        OverseasWeddingDetailFragment.setBackground(shareActivity, loadedImage);

        // The two weixin keys make the same call and differ in the description and the final flag:
        // false for "weixin_friend", true for "weixin_timeline". The timeline description is the
        // wedding name repeated.
        if (platform.equals("weixin_friend")) {
            ShareManager.getInstance().shareToWeChat(OverseasWeddingDetailFragment.hostActivityD(shareActivity), OverseasWeddingDetailFragment.getBackground(shareActivity),
                    OverseasWeddingDetailFragment.getWedding(shareActivity).getName(), "适合年轻人的轻奢海外婚礼，携手邂逅你们的甜蜜！",
                    OverseasWeddingDetailFragment.getWedding(shareActivity).getWapUrl() + "?utm_source=SNS&utm_medium=share", false);
        } else if (platform.equals("weixin_timeline")) {
            ShareManager.getInstance().shareToWeChat(OverseasWeddingDetailFragment.hostActivityF(shareActivity), OverseasWeddingDetailFragment.getBackground(shareActivity),
                    OverseasWeddingDetailFragment.getWedding(shareActivity).getName(), OverseasWeddingDetailFragment.getWedding(shareActivity).getName(), OverseasWeddingDetailFragment.getWedding(shareActivity).getWapUrl() + "?utm_source=SNS&utm_medium=share", true);
        } else if (platform.equals("qq_client")) {
            // "qq_client" passes no bitmap and uses the constructor's shareText as its last
            // argument. The weibo branch below sends the bitmap with one composed text that embeds
            // the wedding name and link.
            ShareManager.getInstance().shareWebpageToQq(OverseasWeddingDetailFragment.hostActivityG(shareActivity),
                    OverseasWeddingDetailFragment.getWedding(shareActivity).getName(), "适合年轻人的轻奢海外婚礼，携手邂逅你们的甜蜜！",
                    OverseasWeddingDetailFragment.getWedding(shareActivity).getWapUrl() + "?utm_source=SNS&utm_medium=share", shareText);
        } else if (platform.equals("weibo")) {
            // 分享微博
            ShareManager.getInstance()
                    .shareBitmapToSina(
                            OverseasWeddingDetailFragment.hostActivityH(shareActivity),
                            OverseasWeddingDetailFragment.getBackground(shareActivity),
                            " 我在@婚礼汇 上看中了心仪已久的海外婚礼，"
                                    + OverseasWeddingDetailFragment.getWedding(shareActivity).getName()
                                    + " ，这一辈子我只要与你携手邂逅甜蜜婚礼！@婚礼汇 精选适合年轻人的轻奢海外婚礼，你也来看看吧。"
                                    + OverseasWeddingDetailFragment.getWedding(shareActivity).getWapUrl()
                                    + "?utm_source=SNS&utm_medium=share");
        }
    }


}
