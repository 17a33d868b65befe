/*
 * Handles the reply to a coupon grab request. A reply code of "1" broadcasts the success, shows
 * the success toast, schedules a one-off follow-up the first time a grab ever succeeds, and turns
 * this item's grab button into a grey, unclickable "已领取" (received) label. Any other code, and any
 * request failure, only shows the failure toast.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.pay.CouponMsgModel;
import com.torvara.library.controller.BusinessHandler;

/**
 * 抢取优惠券
 */
public class GiftGrabHandler extends BusinessHandler {

    public GiftGrabHandler(CouponClickListener2 owner, RequestCallback3 mCallback) {
        super(mCallback);
        this.owner = owner;
    }

    public final CouponClickListener2 owner;

    @Override
    public void onSuccess(Object object) {
        CouponMsgModel couponMsgModel = (CouponMsgModel) object;
        String code = couponMsgModel.getCode();
        // A null, empty or non-"1" code returns before any view change, so the item stays
        // grabbable.
        if (TextUtils.isEmpty(code) || !code.equals("1")) {
            CouponGiftFragment.getParentActivity(owner.viewHolder.outer).showGetGiftToast(false);
            return;
        }
        EventBus.get("coupon_center_grab_success").post((Object) "coupon_success");

        CouponGiftFragment.getHostActivity(owner.viewHolder.outer).showGetGiftToast(true);


        // The flag defaults to true and is cleared before the delayed task is posted, so only the
        // first successful grab schedules GrabSuccessRunnable, 1500 ms later on the current
        // thread's looper.
        if (PrefsStore.getInstance().getBoolean("local_gift_first", true)) {
            PrefsStore.getInstance().putBoolean("local_gift_first", false);
            // 首次领取成功后延时执行
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new GrabSuccessRunnable(this), 1500L);
        }

        // Colors are reset first and the grab view is styled after, so the grey text set below is
        // what remains.
        owner.viewHolder.resetTextColors(owner.couponItem);
        CouponGiftFragment.CouponViewHolder.getGrabView(owner.couponItem).setText("已领取");
        CouponGiftFragment.CouponViewHolder.getGrabView(owner.couponItem).setTextColor(Color.parseColor("#cccccc"));
        CouponGiftFragment.CouponViewHolder.getGrabView(owner.couponItem).setBackgroundResource(R.drawable.sns_thread_show_author_dash_ccc);
        // Making the view unclickable stops the same coupon from being grabbed again from this
        // row.
        CouponGiftFragment.CouponViewHolder.getGrabView(owner.couponItem).setClickable(false);

    }

    @Override
    public void onFailure(ResultCode resultCode) {
        CouponGiftFragment.getBoundActivity(owner.viewHolder.outer).showGetGiftToast(false);
    }
}
