/*
 * Chooses what WeddingOrder shows next for GiftDialogActivity from the type string when the coupon
 * action finishes; load does nothing.
 */
package unnamed;

import android.view.Gravity;

import com.torvara.android.view.card.GiftDialogActivity;

public class GiftCouponCallback implements ActionCallback3{
    public final WeddingOrder dialog;
    public final String type;
	public final GiftDialogActivity activity;
    public GiftCouponCallback(WeddingOrder dialog, String type,
            GiftDialogActivity activity) {
        super();
        this.dialog = dialog;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void load() {
    }

    @Override
    public void setLoading(boolean isSucess) {
        // Type "1" shows the claim dialog with a CouponDialogListener around this callback, while
        // "2" or a null type shows the coupon result. Any other value shows nothing, and the
        // isSucess argument is never read.
        if (type != null) {
            if (type.equals("1")) {
                dialog.showCouponDialog(activity, "", "立刻领取优惠券，领取成功后，商家会联系您告知具体优惠使用。",
                        Gravity.CENTER, null, "确认", null, new CouponDialogListener(this), true, true);
            }else if (type.equals("2")) {
                WeddingOrder.showCouponResult(dialog, activity);
            }
        }else {
            WeddingOrder.showCouponResult(dialog, activity);
        }
    }
}
