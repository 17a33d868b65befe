/*
 * Shares the coupon's web page when a share menu item is picked, using the share URL built from
 * the detail model's wap URL. Positions 0 and 1 call shareBitmapToWeChat with a last flag of false
 * and true, and position 2 posts text through shareTextToSina. Any other position does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.wedding.WeddingCouponDetailActivity;

public class WeddingCouponShareListener implements ShareManager.OnShareItemClickListener {

    public final WeddingCouponDetailActivity activity;

    public WeddingCouponShareListener(WeddingCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String shareUrl = activity.couponPresenter.getDetailModel().getWapUrl();
        String shareUrl2 = ShareManager.getInstance().buildShareUrl(shareUrl);
        // The check looks at the raw URL after buildShareUrl has already run on it. An empty URL
        // stops every share option.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    ShareManager.getInstance().shareTextToSina(activity, "我在@佳期 用最低的价格拍最好的婚纱 " + shareUrl2);
                    return;
                }
                return;
            }
            ShareManager.getInstance().shareBitmapToWeChat(activity, null, "我在@佳期 用最低的价格拍最好的婚纱", shareUrl2, true);
            return;
        }
        ShareManager.getInstance().shareBitmapToWeChat(activity, null, "我在@佳期 用最低的价格拍最好的婚纱", shareUrl2, false);
    }
}
